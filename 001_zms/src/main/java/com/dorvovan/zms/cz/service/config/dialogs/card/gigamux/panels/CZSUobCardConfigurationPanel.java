/*
 * Builds the UOB card configuration panel from five text attributes and two combo boxes. The text
 * attributes are output power, gain, gain tilt, LOS threshold and rflThreshold; the combo boxes
 * are LOS mode and operation mode. The superclass receives a class-wide applicability table built
 * on first use from a new CSUobCardData, not the map passed to the constructor.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSUobCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSGigaMuxConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class CZSUobCardConfigurationPanel extends CZSGigaMuxConfigPanel {

	// fields
	private final static String PANEL_NAME_KEY = "Uob_Configuration";

	private static Hashtable APPLICABILITY;

	// Attribute fields
	private CZFWComboBoxAttribute setState;

	private CZFWComboBoxAttribute losMode;

	private CZFWComboBoxAttribute operationMode;

	public CZSUobCardConfigurationPanel(Map applicability, int op,
			CZFWPanelContainer container, CZFWContext context) {
		super(PANEL_NAME_KEY, "properties.gigaMux", getApplicability(), op,
				container, context);
	}

	/**
	 * All five text values are ZString attributes created with the same 15, 30 field sizes. Only
	 * the two combo boxes use ZInteger codes.
	 */
	protected void addAttributes() {
		
		CZFWTextField tf = new CZFWTextField(15, 30);
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("outPower"),
				tf, getPanelName(), getString("OutPower"));
		addAttribute(tfa);

		tf = new CZFWTextField(15, 30);
		tfa = new CZFWTextAttribute(new ZString("gain"),
				tf, getPanelName(), getString("UobGain"));
		addAttribute(tfa);

		tf = new CZFWTextField(15, 30);
		tfa = new CZFWTextAttribute(new ZString("gainTilt"),
				tf, getPanelName(), getString("UobGainTilt"));
		addAttribute(tfa);
		
		// LOS mode offers three codes, 1 to 3. The same map is cleared and reused below for
		// operation mode.
		HashMap hmap = new HashMap();
		hmap.put(new Integer(1), getString("NoEffect"));
		hmap.put(new Integer(2), getString("DisabledInAll"));
		hmap.put(new Integer(3), getString("DisabledInPower"));
		CZFWComboBox cb = new CZFWComboBox(hmap);
		losMode = new CZFWComboBoxAttribute(new ZInteger("losMode"), cb,
				getPanelName(), getString("LosMode"));
		addAttribute(losMode);

		tf = new CZFWTextField(15, 30);
		tfa = new CZFWTextAttribute(new ZString("losThreshold"),
				tf, getPanelName(), getString("LosThreshold"));
		addAttribute(tfa);		
		
		tf = new CZFWTextField(15, 30);
		tfa = new CZFWTextAttribute(new ZString("rflThreshold"),
				tf, getPanelName(), getString("RflThreshold"));
		addAttribute(tfa);		
		
		// Operation mode is the only combo here whose codes start at 0: 0 is labelled Invalid,
		// then 1 ConstantPower, 2 ConstantGain and 3 Disabled.
		hmap.clear();
		hmap.put(new Integer(0), getString("Invalid"));
		hmap.put(new Integer(1), getString("ConstantPower"));		
		hmap.put(new Integer(2), getString("ConstantGain"));
		hmap.put(new Integer(3), getString("Disabled"));		
		cb = new CZFWComboBox(hmap);
		operationMode = new CZFWComboBoxAttribute(new ZInteger("operationMode"), cb,
				getPanelName(), getString("OperationMode"));
		addAttribute(operationMode);
	}

	/**
	 * Built on the first call only and shared by every instance. Its one entry maps the data
	 * handle's type string to its attribute list.
	 */
	private static Hashtable getApplicability() {
		if (APPLICABILITY == null) {
			APPLICABILITY = new Hashtable();
			CSUobCardData data = new CSUobCardData();
			data.createAllAttributes();
			APPLICABILITY.put(data.getHandle().getTypeAsString(), data
					.makeAttrList());
		}

		return APPLICABILITY;
	}
}
