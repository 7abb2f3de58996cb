/*
 * Builds a panel of six yes/no attributes, one for each of bits 0 to 5 of the "xfpLowerSpeed" bit
 * set, each labelled with a resource-bundle string. Every constructor first passes its arguments
 * to the status-panel superclass and then calls addAttributes, so the attributes are registered at
 * the end of construction. addPanelComponents is empty, so this class adds no components of its
 * own.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSInterfaceStatusPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSXfpLowerSpeedPanel extends CZSInterfaceStatusPanel {

    /**
     * Passed as the panel name key only by the first constructor; the other constructors take the
     * key from their caller or leave it to the superclass.
     */
    protected static final String PANEL_NAME_KEY = "XfpLowerSpeed";

    public CZSXfpLowerSpeedPanel(Map applicability, int op, CZFWContext ctxt, CZFWPanelContainer container) {
		super("properties.physical", PANEL_NAME_KEY, applicability, op, container);
		addAttributes();
	}

	/**
	 * Passes no panel name key to the superclass, unlike the first constructor.
	 */
	public CZSXfpLowerSpeedPanel(String resBundleName, Map applicability, int op, CZFWContext ctxt,
			CZFWPanelContainer container) {

		super(resBundleName, applicability, op, container);
		addAttributes();
	}

	public CZSXfpLowerSpeedPanel(String resBundleName, String panelNameKey, Map applicability, int op, CZFWContext ctxt,
			CZFWPanelContainer container) {

		super(resBundleName, panelNameKey, applicability, op, container);
		addAttributes();
	}

	public CZSXfpLowerSpeedPanel(String resBundleName, String panelNameKey, CZAbstractObjectConfigPanel peerPanel) {
		super(resBundleName, panelNameKey, peerPanel);
		addAttributes();
	}

	/**
	 * Constructor using the default attribute group name.
	 *
	 * @param peerPanel
	 */
	public CZSXfpLowerSpeedPanel(CZAbstractObjectConfigPanel peerPanel) {
		super("properties.physical", peerPanel);
		addAttributes();
	}

    protected void addPanelComponents() {
    }
    protected void addAttributes(){
    	// Lookup table shared by all six fields: a bit value of 0 is shown as "No" and 1 as "Yes".
    	Hashtable ht = new Hashtable();
    	ht.put(new Integer(0), "No");
    	ht.put(new Integer(1), "Yes");
    	CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
    	// Binds bit index 0 of xfpLowerSpeed to this field; the label comes from getString, so a
    	// key absent from the bundle affects only this label.
    	CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(new ZBitSet(
			"xfpLowerSpeed"), 0, etf, getPanelName(), getString("UNUSED_0"),
		2);
		addAttribute(bitSetAttr);

		// Each bit gets its own text field instance, while the same value table is reused.
		etf = new CZFWEnumValueTextField(ht);
    	bitSetAttr = new CZFWBitSetAttribute(new ZBitSet(
			"xfpLowerSpeed"), 1, etf, getPanelName(), getString("OC_48_LR"),
		2);
		addAttribute(bitSetAttr);

		etf = new CZFWEnumValueTextField(ht);
    	bitSetAttr = new CZFWBitSetAttribute(new ZBitSet(
			"xfpLowerSpeed"), 2, etf, getPanelName(), getString("OC_48_IR"),
		2);
		addAttribute(bitSetAttr);

		etf = new CZFWEnumValueTextField(ht);
    	bitSetAttr = new CZFWBitSetAttribute(new ZBitSet(
			"xfpLowerSpeed"), 3, etf, getPanelName(), getString("OC_48_SR"),
		2);
		addAttribute(bitSetAttr);

		etf = new CZFWEnumValueTextField(ht);
    	bitSetAttr = new CZFWBitSetAttribute(new ZBitSet(
			"xfpLowerSpeed"), 4, etf, getPanelName(), getString("SMF_2XFC"),
		2);
		addAttribute(bitSetAttr);

		etf = new CZFWEnumValueTextField(ht);
    	bitSetAttr = new CZFWBitSetAttribute(new ZBitSet(
			"xfpLowerSpeed"), 5, etf, getPanelName(), getString("SMFM_2X_FC"),
		2);
		// Bit index 5 is the last one registered, so positions 0 through 5 are covered in
		// ascending order.
		addAttribute(bitSetAttr);
    }
}
