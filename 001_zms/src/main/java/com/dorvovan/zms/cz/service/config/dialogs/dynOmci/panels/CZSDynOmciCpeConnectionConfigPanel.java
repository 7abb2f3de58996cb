/*
 * Builds the panel for an existing CPE connection by registering one framework attribute per
 * connection field under a ZInteger name, so the values go through the inherited attribute
 * handling rather than through hand-placed widgets. IDs, COS values, TP index and video GPort use
 * numeric text fields, while TP IDs and TP type use combo boxes built from shared tables.
 * addingComplete() is called once every attribute has been registered.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSDynOmciCpeConnectionConfigPanel extends CZConfigPanel {

	private static final String PANELNAME = "CpeConn_Config";
	public CZSDynOmciCpeConnectionConfigPanel(int op, Map pkgInfo, 
			CZFWPanelContainer container) {
		 super(PANELNAME, "properties.dynOmci", pkgInfo, op, container);
	}

	/**
	 * Each ZInteger name identifies its attribute's value; the add panel's processServerResponse
	 * matches response entries by such names, so a renamed attribute stops matching the data.
	 */
	protected void addAttributes() {
		// A new numeric field is created for every attribute because a Swing component can have
		// only one parent.
		CZFWNumericTextField numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("vlanXlateId"), numericField,
				getPanelName(), "Bridge VLAN (0..4096)",
				4));

		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("slanXlateId"), numericField,
				getPanelName(), "Bridge SLAN (0..4096)",
				4));

		// COS values are plain numeric fields here, unlike the 0..8 drop-downs of the add panel,
		// and are built without the trailing argument that the ID fields pass.
		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("vlanXlateCos"), numericField,
				getPanelName(), "Bridge VLAN COS (0..8)"));

		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("slanXlateCos"), numericField,
				getPanelName(), "Bridge SLAN COS (0..8)"));

		// Labels come from TypeUtils.getCpeConnectionTpId for each key; this one table backs all
		// four TP ID combo boxes.
		Hashtable tpId = new Hashtable();
		tpId.put(new Integer(0x8100), TypeUtils
				.getCpeConnectionTpId(0x8100));
		tpId.put(new Integer(0x88A8), TypeUtils
				.getCpeConnectionTpId(0x88A8));
		tpId.put(new Integer(0x9100), TypeUtils
				.getCpeConnectionTpId(0x9100));
		tpId.put(new Integer(0x9200), TypeUtils
				.getCpeConnectionTpId(0x9200));

		CZFWComboBox cb = new CZFWComboBox(tpId, true);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute (
				new ZInteger("vlanXlateTpId"), cb, getPanelName(), "Bridge VLAN TP Id");
		addAttribute(cba);
		
		cb = new CZFWComboBox(tpId, true);
		cba = new CZFWComboBoxAttribute (
				new ZInteger("slanXlateTpId"), cb, getPanelName(), "Bridge SLAN TP Id");
		addAttribute(cba);
		
		// Same TP type keys and labels as the add panel, so a type chosen there maps to the same
		// entry here.
		Hashtable tpType = new Hashtable();
		tpType.put(new Integer(1), "Ethernet UNI");
		tpType.put(new Integer(12), "IPTV UNI");
		tpType.put(new Integer(13), "H248");
		tpType.put(new Integer(14), "SIP");
		tpType.put(new Integer(15), "SIP PLAR");
		tpType.put(new Integer(16), "PWE");
		
		cb = new CZFWComboBox(tpType, true);
		cba = new CZFWComboBoxAttribute(new ZInteger("tpType"), cb, getPanelName(), "TP Type", 4);
		addAttribute(cba);

		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("tpIndex"), numericField,
				getPanelName(), "TP Index (0..24)",
				4));

		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("vlanId"), numericField,
				getPanelName(), "Uni-VLAN (0..4096)",
				4));

		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("slanId"), numericField,
				getPanelName(), "Uni-SLAN (0..4096)",
				4));

		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("vlanCos"), numericField,
				getPanelName(), "Uni-VLAN COS (0..8)"));

		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("slanCos"), numericField,
				getPanelName(), "Uni-SLAN COS (0..8)"));
		
		cb = new CZFWComboBox(tpId, true);
		cba = new CZFWComboBoxAttribute(new ZInteger("vlanTpId"), cb, getPanelName(), "Uni-VLAN TP Id");
		addAttribute(cba);
		
		cb = new CZFWComboBox(tpId, true);
		cba = new CZFWComboBoxAttribute(new ZInteger("slanTpId"), cb, getPanelName(), "Uni-SLAN TP Id");
		addAttribute(cba);

		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("videoGport"), numericField,
				getPanelName(), "Video Gport (0..4095)",
				4));

		// Comes after the last addAttribute so that every attribute is already registered when it
		// runs.
		addingComplete();
	}
}
