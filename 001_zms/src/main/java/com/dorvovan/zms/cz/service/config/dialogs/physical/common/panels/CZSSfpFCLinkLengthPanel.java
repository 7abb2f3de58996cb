/*
 * Builds a page of eight Yes/No rows. Each row is tied to one position, 0 through 7, of the
 * "channelLinkLength" bit set. Positions 0 to 3 use the Unused0 to Unused3 label keys, and
 * positions 4 to 7 use the distance keys. One Hashtable that maps Integer 0 to "No" and 1 to "Yes"
 * is shared by every row. Each row gets its own CZFWEnumValueTextField and its own ZBitSet object
 * with the same name. Every constructor defers to the superclass and then calls addAttributes.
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
 * Title: CZSSfpFCLinkLengthPanel.java
 * </p>
 * <p>
 * Description: Panel used to edit an the SFP Fiber Channel Link Length page. 
 * </p>
 */
public class CZSSfpFCLinkLengthPanel extends CZSInterfaceStatusPanel {
	
	/**
	 * Only the first constructor uses this default key; the others take a key from the caller or
	 * pass none.
	 */
	protected static final String PANEL_NAME_KEY = "SfpFCLinkLength";

	/**
	 * CZSSfpFCLinkLengthPanel constructor
	 */
	public CZSSfpFCLinkLengthPanel(Map applicability, int op, CZFWContext ctxt,
			CZFWPanelContainer container) {
		super("properties.physical", PANEL_NAME_KEY,
				applicability, op, container);
		addAttributes();
	}

	public CZSSfpFCLinkLengthPanel(String resBundleName, Map applicability,
			int op, CZFWContext ctxt, CZFWPanelContainer container) {
		// This form passes no panel key, so getPanelName in addAttributes returns whatever the
		// superclass sets up.
		super(resBundleName, applicability, op, container);
		addAttributes();
	}

	public CZSSfpFCLinkLengthPanel(String resBundleName, String panelNameKey,
			Map applicability, int op, CZFWContext ctxt,
			CZFWPanelContainer container) {
		super(resBundleName, panelNameKey, applicability, op, container);
		addAttributes();
	}

	public CZSSfpFCLinkLengthPanel(String resBundleName, String panelNameKey,
			CZAbstractObjectConfigPanel peerPanel) {
		super(resBundleName, panelNameKey, peerPanel);
		addAttributes();
	}

	public CZSSfpFCLinkLengthPanel(CZAbstractObjectConfigPanel peerPanel) {
		super("properties.physical", peerPanel);
		addAttributes();
	}

	/**
	 * The body is empty, so this page adds no components through this hook beyond its bit-set
	 * attributes.
	 */
	protected void addPanelComponents() {
	}

	/**
	 * Create an attribute for each configuration attribute
	 */
	protected void addAttributes() {
		Hashtable ht = new Hashtable();
		// These keys are Integer objects, not Strings, so a bit value of 1 is paired with "Yes"
		// and 0 with "No".
		ht.put(new Integer(0), "No");
		ht.put(new Integer(1), "Yes");
		CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
		// The int after the ZBitSet pairs this row with position 0 of channelLinkLength, and the
		// row is labelled by the Unused0 key.
		CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelLinkLength"), 0, etf,
				getPanelName(), getString("Unused0"),
				2);
		addAttribute(bitSetAttr);
		// A new field is made for each row, but all rows reuse ht, which does not change after the
		// two puts above.
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelLinkLength"), 1, etf,
				getPanelName(), getString("Unused1"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelLinkLength"), 2, etf,
				getPanelName(), getString("Unused2"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelLinkLength"), 3, etf,
				getPanelName(), getString("Unused3"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelLinkLength"), 4, etf,
				getPanelName(), getString("LongDistance"),
				2);
		// Position 4 is the first row with a distance label. LongDistance, MediumDistance,
		// ShortDistance and VeryLongInstance fill positions 4 to 7 in that order, so moving a
		// label means moving its index with it.
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelLinkLength"), 5, etf,
				getPanelName(), getString("MediumDistance"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelLinkLength"), 6, etf,
				getPanelName(), getString("ShortDistance"),
				2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		// The last row is position 7. The key VeryLongInstance is used exactly as written.
		bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("channelLinkLength"), 7, etf,
				getPanelName(), getString("VeryLongInstance"),
				2);
		addAttribute(bitSetAttr);

	}
}
