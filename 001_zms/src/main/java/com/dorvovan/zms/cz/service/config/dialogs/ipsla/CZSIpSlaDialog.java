package com.dorvovan.zms.cz.service.config.dialogs.ipsla;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseFilterPanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ipsla.panels.CZSIpSlaCosActionListPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * IP SLA top level dialog.
 */
public class CZSIpSlaDialog extends CZFWBaseListPanelDialog  implements ChangeListener{
	
	/**
	 * Shared by every instance of this dialog; the flags are passed to the base list dialog.
	 */
	protected static final CZBaseConfigDialog.Preferences prefs = 
		new CZBaseConfigDialog.Preferences(false, true, true, false, true, true);
	
	/** Holder for all the list panels in this tabbed dialog */
	private Vector listPanels;
	
	/**
	 * Constructs an IP SLA dialog.
	 */	
	public CZSIpSlaDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, "properties.ipSla", dialogType, prefs);
		// The width is fixed at 950, and the height comes from getDialogHeight, which subclasses
		// can override.
		setSize(950, getDialogHeight());
	}

	public CZSIpSlaDialog(CZFWContext context, JFrame parent) {
		this(context, parent, CZFWBaseDialog.MOD);  
	}

	protected int getDialogHeight() {
		return 600;
	}
	
	/**
	 * Callback method for the super class that is overriden to provide the panel this dialog is intended to visualize/hold
	 * @param attrList a map defining the panel's attribute's applicability to different dialog types (add/view/modify)
	 * @return CZFWBasePanel the panel to set for this dialog
	 */

	protected CZFWBasePanel createPanel(java.util.Map attrList) {
		
		String panelName = "";
		// An empty name is given to the outer panel, which only holds the tabbed pane.
		CZFWBasePanel panel = new CZFWBasePanel(panelName);
		panel.setLayout(new BorderLayout());
		// listPanels is created again on each call, so it only ever holds the tabs of the last
		// panel built.
		listPanels = new Vector();


		JTabbedPane tabs = new JTabbedPane();
		
		// Keep track of the parent device of this user request.
		CSDeviceData deviceData = (CSDeviceData) getContext().getFirst().getInstance("Device").getData();
		
		// Assume all these panels get added.	
		boolean addIpSlaGlobal  		= true;
		// All of these flags are true; only the CoS action flag is checked below.
		boolean addIpSlaCosAction 		= true;
		boolean addIpSlaCosMap 			= true;
		boolean addIpSlaStaticPath 		= true;	
	
	
		CZFWBaseObject obj = getContext().getSelection(0);
		// Called for its effect on the selected object; the result is not used.
		CZFWVersion.getDeviceVersion(obj);	

		if (addIpSlaCosAction) {
			CZSIpSlaCosActionListPanel interfaceAdd =
					new CZSIpSlaCosActionListPanel (getDialogType(),
                    getContext(),
                    this);
			tabs.addTab(getResourceString("ipSlaCosAction"), interfaceAdd);
			listPanels.add(interfaceAdd);
			// The list request is made as soon as the tab is added, so data starts loading before
			// the dialog is shown.
			interfaceAdd.makeListRequest();
			
		}		
		
		panel.add(tabs);
		
		
		// The tabbed dialog needs a listener for the tab changes.
		tabs.addChangeListener(new TabChangeListener());
		
		return(panel);
	}
  
	class TabChangeListener implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			JTabbedPane source = (JTabbedPane) e.getSource();
			JPanel aTab = (JPanel) source.getSelectedComponent();
			
			if (aTab instanceof CZSIpSlaCosActionListPanel) { 
				// Choosing the CoS action tab hides the filter panel, because that list has no
				// filter.
				initializeFilterPanelForCosAction(getFilterPanel());
			}
		}
	}
	
	
	/**
   	 * Adds no filter panel values.
   	 *
   	 * @param panel The panel to be initialized.
   	 */
	protected void initializeFilterPanelForCosAction(CZFWBaseFilterPanel panel) {
		// The filter panel is cleared and hidden; repaint then updates the dialog.
		panel.removeAll();
		panel.setVisible(false);
		repaint();	
	}
	
	/**
   	 * Adds the name filter to the filter panel.
   	 *
   	 * @param panel The panel to be initialized.
   	 */
	protected void initializeFilterPanelForSubscriberHost(CZFWBaseFilterPanel panel) {
		// The subscriber host filter only shows a name field.
		addFilterPanel(panel);
	}
    	
	
/**
     * Adds no filter panel values.
     *
     * @param panel The panel to be initialized.
     */
	protected void initializeFilterPanelForFloatingIP(CZFWBaseFilterPanel panel) {
		panel.removeAll();
		panel.setVisible(false);
		repaint();
	}
	/**
     * Adds no filter panel values.
     *
     * @param panel The panel to be initialized.
     */
	protected void initializeFilterPanelForDHCP(CZFWBaseFilterPanel panel) {
		panel.removeAll();
		panel.setVisible(false);
		repaint();
	}

	/**
     * Adds no filter panel values.
     *
     * @param panel The panel to be initialized.
     */
	protected void initializeFilterPanelForCesHost(CZFWBaseFilterPanel panel) {
		panel.removeAll();
		panel.setVisible(false);
		repaint();
	}
	
	/**
	 * Initializes the filter panel without filter values.
	 * 
	 * @param panel The panel to be initialized.
	 */
	protected void initializeFilterPanel(CZFWBaseFilterPanel panel)
	{
		panel.removeAll();
		panel.setVisible(false);
		repaint();
	}

     
	/**
	 * Adds filter panel values.
	 * 
	 * @param panel The panel to be initialized.
	 */
	protected void addFilterPanel(CZFWBaseFilterPanel panel) {
  
			CZFWAttributeLayout nlayout = new CZFWAttributeLayout(panel);

			// -------------------------------------------------------------
			// | Filter Panel [ Name         . . . . . . ]    [ Filter]    |
			// 
			CZFWTextField name = new CZFWTextField(12, 32);
			// The filter attribute matches on the "name" field of the listed objects.
			CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"), name, "", getResourceString("Name"));
			
			nlayout.addAttribute(new CZFWLabel(getResourceString("Name"), false), name, 3);
			
			panel.addFilterAttribute(ta);
		
			nlayout.nextColumn();
			
			// The filter button is placed in the next column, after the name field.
			nlayout.addComponent(panel.getFilterButton(), 4, 0);		
	
			// Both the minimum and preferred size are 10x10, so the layout decides the actual
			// size.
			panel.setMinimumSize(new Dimension(10,10));
			panel.setPreferredSize(new Dimension(10,10));
			panel.setVisible(true);
			repaint();
	
		}
 
    
    // Required by ChangeListener; tab changes are handled by TabChangeListener.
	public void stateChanged(ChangeEvent e) {
		
	}

	
	/**
	 * Overridden to provide a child-specific panel if this is a single-child object
	 * where modifies/views are performed within the table on the parent's panel
	 * @return CZListConfigPanel the new child panel 
	 */
	protected CZListConfigPanel getListConfigPanel()	
	{
		// return null since this is not a single-child list
		return null;
	} 

	/**
	 * Returns the parent of the selected object.
	 * @return CZFWBaseObject the parent object
	 */
	protected CZFWBaseObject getActualParent()
	{
		// Uses the direct parent of the selection, not its Device ancestor.
		return getContext().getSelection(0).getParentInstance();
	} 
	
	/**
	 * Callback method for super class to get the title of the dialog since this is a list panel
	 * @return String The title String for this dialog
	 */
	protected String getTitleString()
	{
		return getResourceString("DialogTitle");
	} 

	
	public static void main(String[] args) {
		// Passes a null context, so the constructor call in this form would fail when it reads the
		// context.
		new CZSIpSlaDialog(null,new JFrame());
	} // main
 
} // class CZSIpSlaDialog
