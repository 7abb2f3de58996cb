package com.dorvovan.zms.cz.nv.views.allDevices.components;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWMenuValidator;
import com.dorvovan.zms.cz.framework.components.CZFWToolBar;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.nv.framework.components.NVMenuBar;

import javax.swing.JMenu;

/**
 * NVAllDevicesMenuBar class extends NVMenuBar. It is used as the menubar for all
 * deviceview. It initializes file, device, view and help menus for allDevices view.
 */
public class NVAllDevicesMenuBar extends NVMenuBar {

	/**
	 * Kept so that setFixedContext can mirror the menu's fixed context onto the matching toolbar
	 * action.
	 */
	private CZFWToolBar toolbar;

	/**
	 * Constructor
	 * 
	 * @param toolbar
	 *            the toolBar for the menu
	 */
	public NVAllDevicesMenuBar(CZFWToolBar toolbar) {
		this.toolbar = toolbar;
	}

	/*
	 * (non Javadoc) Overriden to set the fixed context on the action in the tool bar
	 * corresponding to the "actionName".
	 * 
	 * @param actionName the name of the action
	 * 
	 * @param context The fixed context on which the command would be performed.
	 */

	public void setFixedContext(String actionName, CZFWContext context) {

		// The menu's own action gets the context first; the toolbar copy is updated afterwards so
		// both stay in step.
		super.setFixedContext(actionName, context);

		// The toolbar may not hold an action of this name, so a null lookup is skipped rather than
		// treated as an error.
		CZFWAction action = toolbar.getActionManager().findAction(actionName);
		if (action != null) {
			action.setFixedContext(context);
		}
	}

	/*
	 * (non Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.framework.components.CZFWMenuBar#construct()
	 */

	protected void construct() {
		// Menus are filled in the same order addMenus creates them: file, device, view, then help.
		initializeFileMenus(FILE);
		initializeDeviceMenus(DEVICE);
		initializeViewMenus(VIEW);
		initializeHelpMenus(HELP);
	}

	/*
	 * (non Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.framework.components.CZFWMenuBar#addMenus()
	 */
	protected void addMenus() {

		add(new JMenu(FILE));
		add(new JMenu(DEVICE));
		add(new JMenu(VIEW));
		add(new JMenu(HELP));
	}

	/*
	 * (non Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.framework.components.CZFWMenuBar#initializeFileMenus
	 * (java.lang.String)
	 */
	protected void initializeFileMenus(String menu) {
		// The separator goes in before Exit, so Exit ends up below any entries already in the file
		// menu.
		addSeparator(menu);
		CZFWAction exit = resourceFactory.getAction("NVExit");
		addAction(menu, exit);
	}

	/*
	 * (non Javadoc)
	 * 
	 * @see
	 * com.dorvovan.zms.cz.framework.components.CZFWMenuBar#initializeDeviceMenus(java
	 * .lang.String)
	 */
	protected void initializeDeviceMenus(String menu) {
		CZFWAction action = configFactory.getAction("ManageDevice");
		addAction(menu, action);
		addSeparator(menu);
		action = configFactory.getAction("Add");
		// Add is enabled by hand here, while Delete and ManageDevice keep whatever state the
		// validation below gives them.
		action.setEnabled(true);
		addAction(menu, action);
		action = configFactory.getAction("Delete");
		addAction(menu, action);

		// Validation runs only after all three device actions are added, so it sees the complete
		// device menu.
		CZFWMenuValidator.validateMenu(getMenu(menu));
	}

	/*
	 * (non Javadoc)
	 * 
	 * @see
	 * com.dorvovan.zms.cz.framework.components.CZFWMenuBar#initializeFaultMenus(java
	 * .lang.String)
	 */
	protected void initializeFaultMenus(String menu) {
		CZFWAction action = faultFactory.getAction("Traps");
		// Traps stays valid even when nothing is selected.
		action.setValidIfContextEmpty(true);
		addAction(menu, action);
	}

	/*
	 * (non Javadoc)
	 * 
	 * @see
	 * com.dorvovan.zms.cz.framework.components.CZFWMenuBar#initializeHelpMenus(java
	 * .lang.String)
	 */
	protected void initializeHelpMenus(String menu) {
		super.initializeHelpMenus(menu);
		// The help id is set after the superclass call, which is where howToAction is used from.
		howToAction.setHelpId("globalViewHowTo");
	}

}
