/*
 * Builds the LCP-Protocol attribute panel for PPP configuration. addAttributes registers five
 * attributes, each pairing a typed attribute name with an input component and a localized label,
 * and then calls addingComplete. Labels come from the properties.ppp bundle plus the extra
 * properties.ds1Port bundle from getAdditionalResBundles. A table of attributes built from
 * CSPppLcpData is cached in APPLICABILITY the first time it is requested.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ppp.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSPppLcpData;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * This class constitutes the config panel for the LCP protocol attributes of CSPppLcpData.
 */
public class CZSPppLcpProtocolConfigPanel extends CZConfigPanel {
	/**
	 * Shared by all instances; it stays null until getApplicability first fills it, and the same
	 * table is returned after that.
	 */
	private static Hashtable APPLICABILITY;

	/**
	 * Creates a new instance of CZSPppLcpProtocolConfigPanel
	 * 
	 * @param op
	 *        the desired operation mode.
	 * @param container
	 *        the panel container.
	 * @param auxiliaryPanelTo
	 *        the master panel.
	 */
	public CZSPppLcpProtocolConfigPanel(int op, CZFWPanelContainer container, CZConfigPanel auxiliaryPanelTo) {
		// Passes null for applicability and hands op, container and auxiliaryPanelTo to the base
		// class unchanged.
		super("LCP-Protocol", "properties.ppp", null, op, container, auxiliaryPanelTo);
	}

	// ------------------------------------------------------------------------
	public boolean isMainDataObjectPanel() {
		return false;
	}

	// ------------------------------------------------------------------------

	protected void addAttributes() {
		context.getSelection(0);
		CZFWCheckBox chb;
		CZFWCheckBoxAttribute chba;

		// The box reads and writes sendAuthEnable as one of the two integers given here, 1 or 2.
		chb = new CZFWCheckBox(1, 2);
		chba = new CZFWCheckBoxAttribute(new ZInteger("sendAuthEnable"), chb, getPanelName(),
						getString("LCPSendAuthEnable"));
		addAttribute(chba);

		// Keys are the integer codes stored in the attribute and values are the localized labels
		// shown, so picking the CHAP label stores 2.
		Hashtable ht = new Hashtable();
		ht.put(new Integer(1), getString("PAP"));
		ht.put(new Integer(2), getString("CHAP"));
		CZFWComboBox cb = new CZFWComboBox(ht);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("sendAuthProtocol"), cb, getPanelName(),
						getString("LCPSendAuthProtocol"), 1);
		addAttribute(cba);

		ht = new Hashtable();
		ht.put(new Integer(1), getString("LQR"));
		cb = new CZFWComboBox(ht);
		cba = new CZFWComboBoxAttribute(new ZInteger("qualityProtocol"), cb, getPanelName(),
						getString("LCPQualityProtocol"));
		addAttribute(cba);

		// magicNumber is kept as a string in a plain text field, unlike maxPad below, which uses a
		// numeric field with an integer attribute.
		CZFWTextField tf = new CZFWTextField(4, 32);
		addAttribute(new CZFWTextAttribute(new ZString("magicNumber"), tf, getPanelName(),
						getString("LCPMagicNumber")));

		tf = new CZFWNumericTextField(4, 3);
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("maxPad"), tf, getPanelName(),
						getString("LCPMaxPad"));
		addAttribute(tfa);

		// Called only after the last addAttribute call, as every panel here does at the end of
		// addAttributes.
		addingComplete();
	} // end of addAttributes() method

	protected ArrayList getAdditionalResBundles() {
		ArrayList list = new ArrayList(2);
		list.add(new CZFWPair(getResBundlePath(), "properties.ds1Port"));
		return list;
	}

	// static applicability
	// ------------------------------------------------------------------------

	/**
	 * Returns the hashtable of attributes and platform features for the role represented by this panel.
	 */
	private static Hashtable getApplicability() {
		// Built lazily: a fresh CSPppLcpData creates all its attributes and turns them into the
		// table, which later calls reuse.
		if (APPLICABILITY == null) {
			CSPppLcpData d = new CSPppLcpData();
			d.createAllAttributes();
			APPLICABILITY = d.makeAttrList();
		}

		return APPLICABILITY;
	}

	// ------------------------------------------------------------------------
	public boolean needsPlatformFiltering() {
		return true;
	}

} // end of CZSPppLcpProtocolConfigPanel class
