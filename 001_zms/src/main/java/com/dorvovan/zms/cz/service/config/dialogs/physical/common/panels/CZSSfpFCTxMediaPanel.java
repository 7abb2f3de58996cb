/*
 * Builds a page of eight Yes/No rows, one for each position 0 through 7 of the "channelTxMedia"
 * bit set. Only position 1 is labelled Unused1; the others carry media label keys. The
 * Integer-keyed No/Yes table is built once and shared, while each row gets a fresh text field and
 * a fresh ZBitSet object with the same name. Every constructor calls the superclass first and then
 * addAttributes.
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
 * Title: CZSSfpFCTxMediaPanel.java
 * </p>
 * <p>
 * Description: Panel used to edit an the SFP Tx Media Page. 
 * </p>
 */
public class CZSSfpFCTxMediaPanel extends CZSInterfaceStatusPanel {

	/**
	 * This default key is used only by the first constructor, which pairs it with the
	 * "properties.physical" bundle.
	 */
	protected static final String PANEL_NAME_KEY = "SfpFCTxMedia";

	/**
	 * CZSSfpFCTxMediaPanel constructor
	 */
	public CZSSfpFCTxMediaPanel(Map applicability, int op, CZFWContext ctxt,
			CZFWPanelContainer container) {
		super("properties.physical", PANEL_NAME_KEY,
				applicability, op, container);
		addAttributes();
	}

	public CZSSfpFCTxMediaPanel(String resBundleName, Map applicability,
			int op, CZFWContext ctxt, CZFWPanelContainer container) {
		// This constructor forwards no panel key, so getPanelName in addAttributes reflects the
		// superclass's choice.
		super(resBundleName, applicability, op, container);
		addAttributes();
	}

	public CZSSfpFCTxMediaPanel(String resBundleName, String panelNameKey,
			Map applicability, int op, CZFWContext ctxt,
			CZFWPanelContainer container) {
		super(resBundleName, panelNameKey, applicability, op, container);
		addAttributes();
	}

	public CZSSfpFCTxMediaPanel(String resBundleName, String panelNameKey,
			CZAbstractObjectConfigPanel peerPanel) {
		// The superclass is set up from peerPanel, and the caller supplies the bundle and the key.
		super(resBundleName, panelNameKey, peerPanel);
		addAttributes();
	}

	public CZSSfpFCTxMediaPanel(CZAbstractObjectConfigPanel peerPanel) {
		super("properties.physical", peerPanel);
		addAttributes();
	}

	/**
	 * The body is empty, so no components are added here beyond the attributes.
	 */
	protected void addPanelComponents() {
	}

	/**
	 * Create an attribute for each configuration attribute
	 */
	protected void addAttributes() {
		Hashtable ht = new Hashtable();
		// The keys are Integer objects: 0 shows "No" and 1 shows "Yes".
		ht.put(new Integer(0), "No");
		ht.put(new Integer(1), "Yes");
		CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
		// This row is tied to position 0 of channelTxMedia under the SingleMode key.
		CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelTxMedia"), 0, etf,
				getPanelName(), getString("SingleMode"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		// Position 1 is unused but still gets a row, which keeps each label's index the same as
		// its row order.
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelTxMedia"), 1, etf,
				getPanelName(), getString("Unused1"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelTxMedia"), 2, etf,
				getPanelName(), getString("MultiMode50m"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelTxMedia"), 3, etf,
				getPanelName(), getString("MultiMode62Dot5M"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelTxMedia"), 4, etf,
				getPanelName(), getString("VideoCoax"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelTxMedia"), 5, etf,
				getPanelName(), getString("MiniatureCoax"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		// The key "STP" is looked up exactly as written. This row is position 6.
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelTxMedia"), 6, etf,
				getPanelName(), getString("STP"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		// Position 7 is the last row, so channelTxMedia gets eight positions in total, 0 through
		// 7.
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelTxMedia"), 7, etf,
				getPanelName(), getString("TwinAxialPair"),
				2);
		addAttribute(bitSetAttr);


	}
}
