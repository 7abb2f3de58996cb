/*
 * Builds a page of ten Yes/No rows over the "channelTxTechnology" bit set, at positions 0 through
 * 9. Positions 0 to 3 use Unused label keys, and 4 to 9 carry technology keys. A single
 * Integer-keyed table mapping 0 to "No" and 1 to "Yes" backs every row's text field. Each row
 * builds its own ZBitSet object under the same name, along with its own field. Every constructor
 * runs the superclass constructor and then calls addAttributes.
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
 * Title: CZSSfpFCTxTechnologyPanel.java
 * </p>
 * <p>
 * Description: Panel used to edit an the SFP Tx Technology page. 
 * </p>
 */
public class CZSSfpFCTxTechnologyPanel extends CZSInterfaceStatusPanel {

	/**
	 * This default key is used only by the first constructor; the others take a key from the
	 * caller or pass none.
	 */
	protected static final String PANEL_NAME_KEY = "SfpFCTxTechnology";

	/**
	 * CZSSfpFCTxTechnologyPanel constructor
	 */
	public CZSSfpFCTxTechnologyPanel(Map applicability, int op, CZFWContext ctxt,
			CZFWPanelContainer container) {
		super("properties.physical", PANEL_NAME_KEY,
				applicability, op, container);
		addAttributes();
	}

	public CZSSfpFCTxTechnologyPanel(String resBundleName, Map applicability,
			int op, CZFWContext ctxt, CZFWPanelContainer container) {
		// No panel key is passed, so the panel name used by addAttributes depends on the
		// superclass.
		super(resBundleName, applicability, op, container);
		addAttributes();
	}

	public CZSSfpFCTxTechnologyPanel(String resBundleName, String panelNameKey,
			Map applicability, int op, CZFWContext ctxt,
			CZFWPanelContainer container) {
		super(resBundleName, panelNameKey, applicability, op, container);
		addAttributes();
	}

	public CZSSfpFCTxTechnologyPanel(String resBundleName, String panelNameKey,
			CZAbstractObjectConfigPanel peerPanel) {
		super(resBundleName, panelNameKey, peerPanel);
		addAttributes();
	}

	public CZSSfpFCTxTechnologyPanel(CZAbstractObjectConfigPanel peerPanel) {
		super("properties.physical", peerPanel);
		addAttributes();
	}

	/**
	 * The body is empty, so this page's content is only the attributes registered below.
	 */
	protected void addPanelComponents() {
	}

	/**
	 * Create an attribute for each configuration attribute
	 */
	protected void addAttributes() {
		Hashtable ht = new Hashtable();
		// The keys are Integer objects, so a bit value of 0 is paired with "No" and 1 with "Yes".
		ht.put(new Integer(0), "No");
		ht.put(new Integer(1), "Yes");
		CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
		// This row is tied to position 0 of channelTxTechnology and labelled with the Unused0 key.
		CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelTxTechnology"), 0, etf,
				getPanelName(), getString("Unused0"),
				2);
		addAttribute(bitSetAttr);
		// A fresh field is made for each row, and all rows share ht, which is not modified after
		// its two puts.
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelTxTechnology"), 1, etf,
				getPanelName(), getString("Unused1"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelTxTechnology"), 2, etf,
				getPanelName(), getString("Unused2"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelTxTechnology"), 3, etf,
				getPanelName(), getString("Unused3"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		// Position 4 is the first named row. LongWaveLaserLL here and LongWaveLaserLc at position
		// 9 are different keys.
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelTxTechnology"), 4, etf,
				getPanelName(), getString("LongWaveLaserLL"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelTxTechnology"), 5, etf,
				getPanelName(), getString("ShortWaveLaserWithOfc"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelTxTechnology"), 6, etf,
				getPanelName(), getString("ShortWaveLaserWithOutOfc"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelTxTechnology"), 7, etf,
				getPanelName(), getString("ElectricalIntraEnclosure"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		// Positions 8 and 9 go past the eight rows of the other SFP bit-set pages. Here
		// channelTxTechnology gets ten.
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelTxTechnology"), 8, etf,
				getPanelName(), getString("ElectricalInterEnclosure"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelTxTechnology"), 9, etf,
				getPanelName(), getString("LongWaveLaserLc"),
				2);
		addAttribute(bitSetAttr);
	}
}
