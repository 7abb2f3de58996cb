package com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.v52.CZSUserPortBlock;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Class CZSBlockPanel
 *
 */

public class CZSBlockPanel extends CZConfigPanel {
 	
	/**
	 * Key/Constant used for getting localized panel name
	 */
	private static final String PANEL_NAME_KEY= "Block_Panel_Name";
	/**
	 * BLOCK_KEY labels the single attribute, and PANEL_NAME_KEY is the panel title; both resolve
	 * in properties.v52UserPort.
	 */
	private static final String BLOCK_KEY = "Block";
	
	/**
	 * Creates the CZSBlockPanel panel.
	 * 
	 * @param applicability Tells what configuration data items are to be included on this panel
	 * @param op configuration operation parameter
	 * @param container the dialog containing this panel
	 */
	public CZSBlockPanel(Map applicability, int op, CZFWPanelContainer container) {
	   super(PANEL_NAME_KEY, "properties.v52UserPort", applicability, op, container);
	}
   
	/**
	 * Gets the list of object types that can add this panel.
	 */
	protected void addPanelObjectTypes() {
		addToPanelObjectTypes("V52UserPort");
	}
   
	/**
	 * Add the attributes to the panel.
	 */
	protected void addAttributes() {
   
		// The "block" key is the same one CZStreamlineV52Panel uses, so both panels edit one
		// field.
		CZFWComboBox cb = new CZSUserPortBlock();
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("block"), cb,
			getPanelName(), getDisplayString(BLOCK_KEY), 3);
		cba.setQuickConfig(true);
		addAttribute(cba);
		// Closes attribute setup; no attribute is added after this call.
		addingComplete();
	}
}
