/*
 * Menu bar for the port view frame with File, Faults and Help menus. construct wraps the frame's
 * client data, which must be a CZFWBaseObject port, in a context and then fills each menu.
 */
package com.dorvovan.zms.cz.nv.views.port.components;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWMenuBar;
import com.dorvovan.zms.cz.framework.components.CZFWMenuValidator;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.nv.framework.components.NVMenuBar;
import com.dorvovan.zms.cz.nv.views.port.NVPortViewAppFrame;

import javax.swing.JMenu;

public class NVPortViewMenuBar extends NVMenuBar {
	private CZFWContext portContext; 
	
	public NVPortViewMenuBar(NVPortViewAppFrame appFrame) {
		super(appFrame);
	}

	protected void construct() {
		CZFWBaseObject port = (CZFWBaseObject) getAppFrame().getClientData();
		// Must be set before initializeFaultMenus, which fixes the alarm view action to this
		// context.
		portContext = new CZFWContext(port); 

		initializeFileMenus(CZFWMenuBar.FILE);
		initializeFaultMenus(NVMenuBar.FAULTS);					
		initializeHelpMenus(CZFWMenuBar.HELP);
	}

	protected void addMenus() {
		// Menus are added in File, Faults, Help order, under the same names the initialize methods
		// fill.
		add(new JMenu(CZFWMenuBar.FILE));
		add(new JMenu(NVMenuBar.FAULTS));					
		add(new JMenu(CZFWMenuBar.HELP));
	}

	protected void initializeFileMenus(String file) {
		addSeparator(file); 		

		CZFWAction back = resourceFactory.getAction("BackAction"); 
		back.setName("Back to Card View");
		addAction(file, back);
	}

	protected void initializeHelpMenus(String help) {
		super.initializeHelpMenus(help);
		
		// Set after the base help setup, so the port view help id is what remains on howToAction.
		howToAction.setHelpId("portViewHowTo");			
	}

	protected void initializeFaultMenus(String fault) {
		CZFWAction action =  faultFactory.getAction("Alarm_View");
		action.setFixedContext(portContext);
		addAction(fault, action); 	
		CZFWMenuValidator.validateMenu(getMenu(fault));
	}
}
