/*
 * Builds the configuration panel for an OET card from four drop-down attributes: operation mode,
 * protection mode, EAPS mode and set state. Each drop-down maps integer codes to localized labels
 * and sits on a CZSGigaMuxConfigPanel. The superclass receives the class-wide applicability table
 * from getApplicability, not the map given to the constructor.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.gigamux.CSOetCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSGigaMuxConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class CZSOetCardConfigurationPanel extends CZSGigaMuxConfigPanel {

	private static final String PANEL_NAME_KEY = "Oet_Configuration";

	private static Hashtable APPLICABILITY;

	// Attribute fields
	private CZFWComboBoxAttribute operationMode;

	private CZFWComboBoxAttribute protMode;

	private CZFWComboBoxAttribute eapsMode;

	private CZFWComboBoxAttribute setState;

	private CZFWComboBoxAttribute applyChanges;

	public CZSOetCardConfigurationPanel(Map applicability, int op,
			CZFWPanelContainer container, CZFWContext context) {
		super(PANEL_NAME_KEY, "properties.gigaMux", getApplicability(), op,
				container, context);
	}

	/**
	 * Each combo box is built from a map of integer code to a label looked up with getString, with
	 * codes starting at 1. For example, EAPS mode offers five codes, 1 Disabled through 5
	 * RingNode, and operation mode offers 1 Mux and 2 Switch. One map is cleared and refilled for
	 * each combo box in turn.
	 */
	protected void addAttributes() {
		HashMap hmap = new HashMap();
		hmap.put(new Integer(1), getString("Mux"));
		hmap.put(new Integer(2), getString("Switch"));
		CZFWComboBox cb = new CZFWComboBox(hmap);
		operationMode = new CZFWComboBoxAttribute(new ZInteger("opMode"), cb,
				getPanelName(), getString("OperationMode"));
		addAttribute(operationMode);

		hmap.clear();
		hmap.put(new Integer(1), getString("On"));
		hmap.put(new Integer(2), getString("Off"));
		cb = new CZFWComboBox(hmap);
		protMode = new CZFWComboBoxAttribute(new ZInteger("protMode"), cb,
				getPanelName(), getString("ProtMode"));
		addAttribute(protMode);

		hmap.clear();
		hmap.put(new Integer(1), getString("Disabled"));
		hmap.put(new Integer(2), getString("LinearEndPoint"));
		hmap.put(new Integer(3), getString("LinearNode"));
		hmap.put(new Integer(4), getString("RingMaster"));
		hmap.put(new Integer(5), getString("RingNode"));
		cb = new CZFWComboBox(hmap);
		eapsMode = new CZFWComboBoxAttribute(new ZInteger("eapsMode"), cb,
				getPanelName(), getString("EAPSMode"));
		addAttribute(eapsMode);

		hmap.clear();
		hmap.put(new Integer(1), getString("Other"));
		hmap.put(new Integer(2), getString("WarmBoot"));
		cb = new CZFWComboBox(hmap);
		setState = new CZFWComboBoxAttribute(new ZInteger("setState"), cb,
				getPanelName(), getString("SetState"));
		addAttribute(setState);

		hmap.clear();
	}

	/**
	 * Creates the table on the first call and returns the same one afterwards. A new CSOetCardData
	 * has all its attributes created, and its attribute list is stored under its handle's type
	 * string, so the table holds exactly one entry.
	 */
	private static Hashtable getApplicability() {
		if (APPLICABILITY == null) {
			APPLICABILITY = new Hashtable();
			CSOetCardData data = new CSOetCardData();
			data.createAllAttributes();
			APPLICABILITY.put(data.getHandle().getTypeAsString(), data
					.makeAttrList());
		}

		return APPLICABILITY;
	}
}
