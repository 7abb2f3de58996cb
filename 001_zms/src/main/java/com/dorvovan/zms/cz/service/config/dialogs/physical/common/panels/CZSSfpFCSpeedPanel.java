/*
 * Builds a page of four Yes/No rows over the "channelSpeed" bit set, at positions 0 through 3.
 * Positions 0, 2 and 3 carry the speed label keys, and position 1 uses Unused1. Every row shares
 * one Integer-keyed No/Yes table but gets its own text field and its own ZBitSet object under the
 * same name. Each constructor runs the superclass constructor and then addAttributes.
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

/**
 * <p>
 * Title: CZSSfpFCSpeedPanel.java
 * </p>
 * <p>
 * Description: Panel used to edit an the SFP Fibre Channel Speed page. 
 * </p>
 */
public class CZSSfpFCSpeedPanel extends CZSInterfaceStatusPanel {

	/**
	 * This default key is used only by the first constructor, together with the
	 * "properties.physical" bundle.
	 */
	protected static final String PANEL_NAME_KEY = "SfpFCSpeed";

	/**
	 * CZSSfpFCSpeedPanel constructor
	 */
	public CZSSfpFCSpeedPanel(Map applicability, int op, CZFWContext ctxt,
			CZFWPanelContainer container) {
		super("properties.physical", PANEL_NAME_KEY,
				applicability, op, container);
		addAttributes();
	}

	public CZSSfpFCSpeedPanel(String resBundleName, Map applicability,
			int op, CZFWContext ctxt, CZFWPanelContainer container) {
		// No panel key reaches the superclass here, so the panel name used for the rows comes from
		// the superclass.
		super(resBundleName, applicability, op, container);
		addAttributes();
	}

	public CZSSfpFCSpeedPanel(String resBundleName, String panelNameKey,
			Map applicability, int op, CZFWContext ctxt,
			CZFWPanelContainer container) {
		super(resBundleName, panelNameKey, applicability, op, container);
		addAttributes();
	}

	public CZSSfpFCSpeedPanel(String resBundleName, String panelNameKey,
			CZAbstractObjectConfigPanel peerPanel) {
		super(resBundleName, panelNameKey, peerPanel);
		addAttributes();
	}

	public CZSSfpFCSpeedPanel(CZAbstractObjectConfigPanel peerPanel) {
		super("properties.physical", peerPanel);
		addAttributes();
	}

	/**
	 * The body is empty, so only the bit-set attributes make up this page.
	 */
	protected void addPanelComponents() {
	}

	/**
	 * Create an attribute for each configuration attribute
	 */
	protected void addAttributes() {
		Hashtable ht = new Hashtable();
		// Integer keys 0 and 1 pair a bit's value with "No" or "Yes".
		ht.put(new Integer(0), "No");
		ht.put(new Integer(1), "Yes");
		CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
		// This row is tied to position 0 of channelSpeed and labelled with the HundredMBPS key.
		CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelSpeed"), 0, etf,
				getPanelName(), getString("HundredMBPS"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		// Position 1 is labelled with Unused1, but it still gets a row, so the indexes stay
		// continuous from 0 to 3.
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelSpeed"), 1, etf,
				getPanelName(), getString("Unused1"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelSpeed"), 2, etf,
				getPanelName(), getString("TwoHundredMBPS"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelSpeed"), 3, etf,
				getPanelName(), getString("FourHundredMBPS"),
				2);
		addAttribute(bitSetAttr);
	}
}
