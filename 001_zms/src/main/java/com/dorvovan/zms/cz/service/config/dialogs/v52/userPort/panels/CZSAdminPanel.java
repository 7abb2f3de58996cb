package com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.v52.CZSUserPortAdminStatus;
import com.dorvovan.zms.cz.service.config.components.v52.CZSUserPortBlockStatus;
import com.dorvovan.zms.cz.service.config.components.v52.CZSUserPortOperStatus;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Class CZSAdminPanel
 *
 */
public class CZSAdminPanel extends CZConfigPanel {

   /**
    * Key/Constant used for getting localized panel name
    */
   private static final String PANEL_NAME_KEY= "Admin";
   
	// Localized string key for getDisplayString call
	private static final String ADMIN_STATUS_KEY = "Admin_Status";
	/**
	 * The three keys are looked up through getDisplayString, so each needs an entry in the
	 * properties.v52UserPort bundle.
	 */
	private static final String BLOCK_STATUS_KEY = "Block_Status";
	private static final String OPER_STATUS_KEY = "Oper_Status";

	/**
	 * Creates the CZSAdminPanel panel.
	 * 
	 * @param applicability Tells what configuration data items are to be included on this panel
	 * @param op configuration operation parameter
	 * @param container the dialog containing this panel
	 */
	public CZSAdminPanel(Map applicability, int op, CZFWPanelContainer container) {
	   // The panel name is looked up with PANEL_NAME_KEY in the same bundle as the attribute
	   // labels.
	   super(PANEL_NAME_KEY, "properties.v52UserPort", applicability, op, container);
	}
	
	/**
	 * Gets the list of object types that can add this panel.
	 */
	protected void addPanelObjectTypes() {
		// The object type string must match the type name used across the V52 user port dialogs,
		// or this panel is not offered.
		addToPanelObjectTypes("V52UserPort");
	}

	/**
	 * Add the attributes to the panel.
	 */
	protected void addAttributes() {
		
		// Admin Status attribute
		CZFWComboBox cb = new CZSUserPortAdminStatus();
		// The ZInteger name "adminStatus" is the data key this attribute reads and writes, so it
		// must match the server's field name.
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
			new ZInteger("adminStatus"), cb, 
			getPanelName(), getDisplayString(ADMIN_STATUS_KEY), 3);
		cba.setQuickConfig(true);
		addAttribute(cba);
		
		// Oper Status attribute
		CZFWEnumValueTextField evtf = new CZSUserPortOperStatus();
		// Oper status is shown through an enum value text field rather than a combo box, so it
		// displays a value but offers no list to choose from.
		CZFWEnumValueTextAttribute evta = new CZFWEnumValueTextAttribute(
			new ZInteger("operStatus"), evtf, getPanelName(),
			getDisplayString(OPER_STATUS_KEY), 2);
		evta.setQuickConfig(true);
		addAttribute(evta);
		
		// Block Status attribute
		evtf = new CZSUserPortBlockStatus();
		evta = new CZFWEnumValueTextAttribute(new ZInteger("blockStatus"), 
		  evtf, getPanelName(), getDisplayString(BLOCK_STATUS_KEY), 2);
		// Block status is added before setQuickConfig is called, unlike the two attributes above;
		// the flag is still set before addingComplete.
		addAttribute(evta);
		evta.setQuickConfig(true);
		// addingComplete is called once, after every attribute has been added.
		addingComplete();
	}
}
