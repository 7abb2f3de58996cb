/*
 * Builds the field set for a VDSL configuration-profile panel and picks one of two layouts
 * depending on whether the selected port counts as VDSL2. addAttributes first works out that flag
 * from the selection's parent Device and Card. It then registers three combo boxes that appear in
 * both layouts: transmission mode, line type and VDSL2 profile. After those it adds either the
 * VDSL2-only fields or the VDSL1 field set. Each combo box gets its own map from a stored integer
 * code to a display string, and each attribute is bound by name through a ZInteger to this panel.
 * In template mode no selection is read, so the flag stays false and the VDSL1 layout is shown.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;

import java.util.HashMap;
import java.util.Map;

public class CZSVDSLPortConfigProfilePanel extends
		CZSBaseVDSLConfigProfilePanel {
	/**
	 * Key passed to the base class as this panel's name; getPanelName() later returns the panel
	 * name that each attribute is tied to.
	 */
	private static final String PANEL_NAME_KEY = "ConfigProfile";
	
	/**
	 * Only op and container reach the base class, together with the fixed panel key and the string
	 * properties.vdslConfigProfile.
	 */
	public CZSVDSLPortConfigProfilePanel(int op, Map applicability,
			CZFWPanelContainer container) {
		super(op, container, PANEL_NAME_KEY, "properties.vdslConfigProfile");
	}
	
	/**
	 * Called to fill the panel. Which attributes exist, and which codes each combo box offers,
	 * depends on isVdsl2 as computed at the top of this method.
	 */
	protected void addAttributes() {
	
		CZFWComboBoxAttribute cba = null;
	
		// Both flags default to false, and they remain false for templates, which leads to the
		// VDSL1 branch further down.
		boolean isMx1U = false;
		boolean isVdsl2 = false;
		// VDSL2 applies to MX1U devices and to VDSL2 cards running software 2.1.3 or later
		if (!this.isTemplate()) {
			// Assumes a current selection at index 0 that has a Device ancestor; dev is
			// dereferenced on the next line without a null check.
			CZFWBaseObject dev = context.getSelection(0).getParentInstance("Device");
			isMx1U = TypeUtils.isMx1U(dev.getData().getTypeAsString());
			// An MX1U device is treated as VDSL2 straight away, without looking at the card or its
			// software version.
			if (isMx1U) {
				isVdsl2 = true;
			} else {
				// The running version is read from the device before the Card lookup, so it is
				// available for the check below.
				String swRunningVersion = CZFWVersion.getCardVersion(dev);
	
				CZFWBaseObject card = context.getSelection(0).getParentInstance("Card");
				isVdsl2 = false;
				// With no Card ancestor isVdsl2 stays false, and the port gets the VDSL1 layout.
				if (card != null) {
					// The card's data must be a CSCardData; if it is not, the cast throws
					// ClassCastException.
					CSCardData cardData = (CSCardData) context.getSelection(0).getParentInstance("Card").getData();
					// Both conditions must hold. For example, a card of VDSL2 type running 2.1.2
					// fails the version test, so it gets the VDSL1 fields.
					if ((TypeUtils.isMxVDSL2Card(cardData.getCardDorvovanType().getCurrentValue())) && 
						(!CZFWVersion.isCardSwVersion_LessThan_2_1_3(swRunningVersion))) {
						isVdsl2 = true;
					}
				}
			}
		}
	
		// Raw map from stored integer code to label. A fresh map is built for each combo box
		// below, so entries meant for one box never end up in another box's list.
		HashMap ht = new HashMap();
		// Code 1 is offered in both layouts, so a profile stored with it loads either way.
		ht.put(new Integer(1), getDisplayString("AutoNegMode"));
		// The two code sets do not overlap: VDSL2 offers 3 to 6 and never 2, while VDSL1 offers
		// only 2 besides 1. A stored value of 2 therefore has no matching entry in the VDSL2 list.
		if (isVdsl2) {
			ht.put(new Integer(3), getDisplayString("Vdsl2Mode"));
			ht.put(new Integer(4), getDisplayString("Adsl2PlusMode"));
			ht.put(new Integer(5), getDisplayString("Adsl2Mode"));
			ht.put(new Integer(6), getDisplayString("GdmtMode"));
		} else {
			ht.put(new Integer(2), getDisplayString("VdslMode"));
		}
	
		// The ZInteger name ties this combo box to the profile value vdslConfTransmissionMode. The
		// stored value is the map key, not the label.
		cba = new CZFWComboBoxAttribute(
				new ZInteger("vdslConfTransmissionMode"),
				new CZFWComboBox(ht), getPanelName(),
				getDisplayString("TransmissionMode"));
		addAttribute(cba);
	
	
		ht = new HashMap();
		// Line type offers only codes 2 and 3; no entry exists for code 1.
		ht.put(new Integer(2), getDisplayString("FastOnly"));
		ht.put(new Integer(3), getDisplayString("InterleaveOnly"));
	
		cba = new CZFWComboBoxAttribute(
				new ZInteger("vdslConfLineType"),
				new CZFWComboBox(ht), getPanelName(),
				getDisplayString("LineType"));
		addAttribute(cba);
	
		ht = new HashMap();
		// The VDSL2 profile list is registered in both layouts, with codes 1 to 8 in the order of
		// the labels.
		ht.put(new Integer(1), getDisplayString("g993-2-8a"));
		ht.put(new Integer(2), getDisplayString("g993-2-8b"));
		ht.put(new Integer(3), getDisplayString("g993-2-8c"));
		ht.put(new Integer(4), getDisplayString("g993-2-8d"));
		ht.put(new Integer(5), getDisplayString("g993-2-12a"));
		ht.put(new Integer(6), getDisplayString("g993-2-12b"));
		ht.put(new Integer(7), getDisplayString("g993-2-17a"));
		ht.put(new Integer(8), getDisplayString("g993-2-30a"));	
	
		cba = new CZFWComboBoxAttribute(
				new ZInteger("vdslConfVdsl2Profile"),
				new CZFWComboBox(ht), getPanelName(),
				getDisplayString("Vdsl2Profile"));
		addAttribute(cba);
	
		// Everything in this branch is added only when isVdsl2 is true. None of these attributes
		// exist on the panel otherwise.
		if (isVdsl2) {
			/***************Vdsl2 attributes***************************/
			ht = new HashMap();
			// Boolean settings here use 1 for True and 2 for False. The same encoding is repeated
			// for trellis and RS coding below.
			ht.put(new Integer(1), getDisplayString("True"));
			ht.put(new Integer(2), getDisplayString("False"));
			
			cba = new CZFWComboBoxAttribute(
					new ZInteger("vdslAnnexMModeEnabled"),
					new CZFWComboBox(ht), getPanelName(),
					getDisplayString("vdslAnnexMModeEnabled"));
			addAttribute(cba);
			
			ht = new HashMap();
			// The codes run opposite to the number in the label: 1 is EU_64 and 9 is EU_32, and 10
			// stands for ALL.
			ht.put(new Integer(9), getDisplayString("EU_32"));
			ht.put(new Integer(8), getDisplayString("EU_36"));
			ht.put(new Integer(7), getDisplayString("EU_40"));
			ht.put(new Integer(6), getDisplayString("EU_44"));
			ht.put(new Integer(5), getDisplayString("EU_48"));
			ht.put(new Integer(4), getDisplayString("EU_52"));
			ht.put(new Integer(3), getDisplayString("EU_56"));
			ht.put(new Integer(2), getDisplayString("EU_60"));
			ht.put(new Integer(1), getDisplayString("EU_64"));
			ht.put(new Integer(10), getDisplayString("ALL"));
			
			cba = new CZFWComboBoxAttribute(
				new ZInteger("vdslAnnexMPsdMask"),
				new CZFWComboBox(ht), getPanelName(),
				getDisplayString("vdslAnnexMPsdMask"));
			addAttribute(cba);
			
			ht = new HashMap();
			ht.put(new Integer(1), getDisplayString("True"));
			ht.put(new Integer(2), getDisplayString("False"));
			cba = new CZFWComboBoxAttribute(
					new ZInteger("vdslTrellisCoding"),
					new CZFWComboBox(ht), getPanelName(),
					getDisplayString("vdslTrellisCoding"));
			addAttribute(cba);
	
			ht = new HashMap();
			ht.put(new Integer(1), getDisplayString("True"));
			ht.put(new Integer(2), getDisplayString("False"));
	
			cba = new CZFWComboBoxAttribute(
					new ZInteger("vdslRsCoding"),
					new CZFWComboBox(ht), getPanelName(),
					getDisplayString("vdslRsCoding"));
			addAttribute(cba);
		
			ht = new HashMap();
			// The PSD shape codes run without gaps from 1 to 47. Renumbering any entry changes the
			// value written for that label.
			ht.put(new Integer(1), getDisplayString("REGION_A_NUS0"));
			ht.put(new Integer(2), getDisplayString("REGION_A_EU_32"));
			ht.put(new Integer(3), getDisplayString("REGION_A_EU_36"));
			ht.put(new Integer(4), getDisplayString("REGION_A_EU_40"));
			ht.put(new Integer(5), getDisplayString("REGION_A_EU_44"));
			ht.put(new Integer(6), getDisplayString("REGION_A_EU_48"));
			ht.put(new Integer(7), getDisplayString("REGION_A_EU_52"));
			ht.put(new Integer(8), getDisplayString("REGION_A_EU_56"));
			ht.put(new Integer(9), getDisplayString("REGION_A_EU_60"));
			ht.put(new Integer(10), getDisplayString("REGION_A_EU_64"));
			ht.put(new Integer(11), getDisplayString("REGION_A_EU_128"));
			ht.put(new Integer(12), getDisplayString("REGION_A_ADLU_32"));
			ht.put(new Integer(13), getDisplayString("REGION_A_ADLU_36"));
			ht.put(new Integer(14), getDisplayString("REGION_A_ADLU_40"));
			ht.put(new Integer(15), getDisplayString("REGION_A_ADLU_44"));
			ht.put(new Integer(16), getDisplayString("REGION_A_ADLU_48"));
			ht.put(new Integer(17), getDisplayString("REGION_A_ADLU_52"));
			ht.put(new Integer(18), getDisplayString("REGION_A_ADLU_56"));
			ht.put(new Integer(19), getDisplayString("REGION_A_ADLU_60"));
			ht.put(new Integer(20), getDisplayString("REGION_A_ADLU_64"));
			ht.put(new Integer(21), getDisplayString("REGION_A_ADLU_128"));
			ht.put(new Integer(22), getDisplayString("REGION_B_998_M1X_A"));
			ht.put(new Integer(23), getDisplayString("REGION_B_998_M1X_B"));
			ht.put(new Integer(24), getDisplayString("REGION_B_998_M1X_NUS0"));
			ht.put(new Integer(25), getDisplayString("REGION_B_998_M2X_A"));
			ht.put(new Integer(26), getDisplayString("REGION_B_998_M2X_M"));
			ht.put(new Integer(27), getDisplayString("REGION_B_998_M2X_B"));
			ht.put(new Integer(28), getDisplayString("REGION_B_998_M2X_NUS0"));
			ht.put(new Integer(29), getDisplayString("REGION_B_998_E17_M2X_NUS_0"));
			ht.put(new Integer(30), getDisplayString("REGION_B_998_E17_M2X_NUS_0_M"));
			ht.put(new Integer(31), getDisplayString("REGION_B_998_ADE17_M2X_NUS_0_M"));
			ht.put(new Integer(32), getDisplayString("REGION_B_998_ADE17_M2X_A"));
			ht.put(new Integer(33), getDisplayString("REGION_B_998_ADE17_M2X_B"));
			ht.put(new Integer(34), getDisplayString("REGION_B_998_E30_M2X_NUS_0"));
			ht.put(new Integer(35), getDisplayString("REGION_B_998_E30_M2X_NUS_0_M"));
			ht.put(new Integer(36), getDisplayString("REGION_B_998_ADE30_M2X_NUS_0_M"));
			ht.put(new Integer(37), getDisplayString("REGION_B_998_ADE30_M2X_NUS_0_A"));
			ht.put(new Integer(38), getDisplayString("REGION_B_997_M1C_A_7"));
			ht.put(new Integer(39), getDisplayString("REGION_B_997_M1C_M_8"));
			ht.put(new Integer(40), getDisplayString("REGION_B_997_M1C_M"));
			ht.put(new Integer(41), getDisplayString("REGION_B_997_M2X_M_8"));
			ht.put(new Integer(42), getDisplayString("REGION_B_997_M2X_A"));
			ht.put(new Integer(43), getDisplayString("REGION_B_997_M2X_M"));
			ht.put(new Integer(44), getDisplayString("REGION_B_997_HPE17_M1_NUS_0"));
			ht.put(new Integer(45), getDisplayString("REGION_B_997_HPE30_M1_NUS_0"));
			ht.put(new Integer(46), getDisplayString("REGION_B_997_E17_M2X_A"));
			ht.put(new Integer(47), getDisplayString("REGION_B_997_E30_M2X_NUS_0"));
			
			cba = new CZFWComboBoxAttribute(
					new ZInteger("vdslPsdShape"),
					new CZFWComboBox(ht), getPanelName(),
					getDisplayString("vdslPsdShape"));
			addAttribute(cba);
	
		} else {
			// part non vdsl2 attributes - MX VDSL 1 attributes

			ht = new HashMap();
			// VDSL1 branch. Mode codes 1 to 7 are stored under vdslConfVdslMode, which the VDSL2
			// layout never registers.
			ht.put(new Integer(1), getDisplayString("Standard"));
			ht.put(new Integer(2), getDisplayString("Long-reach8k"));
			ht.put(new Integer(3), getDisplayString("R8k"));
			ht.put(new Integer(4), getDisplayString("Std-8k"));
			ht.put(new Integer(5), getDisplayString("Lr-8k"));
			ht.put(new Integer(6), getDisplayString("Std-lr"));
			ht.put(new Integer(7), getDisplayString("Std-lr-8k"));

			cba = new CZFWComboBoxAttribute(new ZInteger("vdslConfVdslMode"),
					new CZFWComboBox(ht), getPanelName(),
					getDisplayString("VdslMode"));
			addAttribute(cba);

			ht = new HashMap();
			ht.put(new Integer(1), getDisplayString("Ansi"));
			ht.put(new Integer(2), getDisplayString("Etsi"));
			ht.put(new Integer(3), getDisplayString("Itu"));
			ht.put(new Integer(4), getDisplayString("Other"));
			cba = new CZFWComboBoxAttribute(
					new ZInteger("vdslConfApplicableStandard"),
					new CZFWComboBox(ht), getPanelName(),
					getDisplayString("ApplicableStandard"));
			addAttribute(cba);

			ht = new HashMap();
			// The band plan codes run from 1 to 15, and Other sits at code 4 rather than at the
			// end of the list.
			ht.put(new Integer(1), getDisplayString("BandPlan997"));
			ht.put(new Integer(2), getDisplayString("BandPlan998"));
			ht.put(new Integer(3), getDisplayString("BandPlanFx"));
			ht.put(new Integer(4), getDisplayString("Other"));
			ht.put(new Integer(5), getDisplayString("BandPlan997_2"));
			ht.put(new Integer(6), getDisplayString("BandPlan997_3"));
			ht.put(new Integer(7), getDisplayString("BandPlan998_2"));
			ht.put(new Integer(8), getDisplayString("BandPlan998_3"));
			ht.put(new Integer(9), getDisplayString("BandPlan998_17_6"));
			ht.put(new Integer(10), getDisplayString("Fx2"));
			ht.put(new Integer(11), getDisplayString("Fx3"));
			ht.put(new Integer(12), getDisplayString("ChinaA2"));
			ht.put(new Integer(13), getDisplayString("ChinaA3"));
			ht.put(new Integer(14), getDisplayString("ChinaB2"));
			ht.put(new Integer(15), getDisplayString("ChinaB3"));

			cba = new CZFWComboBoxAttribute(new ZInteger("vdslConfBandPlan"),
					new CZFWComboBox(ht), getPanelName(),
					getDisplayString("BandPlan"));
			addAttribute(cba);

			// A numeric text field bound as an integer. Its constructor arguments differ from
			// those of the other text fields in this branch.
			CZFWNumericTextField tf = new CZFWNumericTextField(6, 6);
			CZFWTextAttribute tattr = new CZFWTextAttribute(new ZInteger("vdslConfBandPlanFx"),
					tf, getPanelName(), getDisplayString("BandPlanFrequency"));
			addAttribute(tattr);

			ht = new HashMap();
			ht.put(new Integer(1), getDisplayString("FttCab"));
			ht.put(new Integer(2), getDisplayString("FttEx"));
			ht.put(new Integer(3), getDisplayString("Other"));

			cba = new CZFWComboBoxAttribute(
					new ZInteger("vdslConfDeploymentScenario"),
					new CZFWComboBox(ht), getPanelName(),
					getDisplayString("DeploymentScenario"));
			addAttribute(cba);

			ht = new HashMap();
			ht.put(new Integer(1), getDisplayString("Unused"));
			ht.put(new Integer(2), getDisplayString("Upstream"));
			ht.put(new Integer(3), getDisplayString("Downstream"));
			ht.put(new Integer(4), getDisplayString("UpstreamForced"));

			// Usage of the optional band, stored as codes 1 to 4.
			cba = new CZFWComboBoxAttribute(new ZInteger("vdslConfBandOptUsage"),
					new CZFWComboBox(ht), getPanelName(),
					getDisplayString("BandOptUsage"));
			addAttribute(cba);

			tf = new CZFWNumericTextField(10, 3);
			tattr = new CZFWTextAttribute(new ZInteger("vdslConfPboElectricalOverride"),
					tf, getPanelName(), getDisplayString("PboElectricalOverride"));
			addAttribute(tattr);

			ht = new HashMap();
			ht.put(new Integer(1), getDisplayString("CrtrnChipProp"));
			ht.put(new Integer(2), getDisplayString("OptimizeUs"));
			ht.put(new Integer(3), getDisplayString("OptimizeDs"));
			cba = new CZFWComboBoxAttribute(new ZInteger("vdslConfAutoModeCrtrn"),
					new CZFWComboBox(ht), getPanelName(),
					getDisplayString("AutoModeCrtrn"));
			addAttribute(cba);

			ht = new HashMap();
			ht.put(new Integer(1), getDisplayString("Enable"));
			ht.put(new Integer(2), getDisplayString("Disable"));

			// Enable is stored as 1 and Disable as 2. This group is built with an extra trailing
			// argument of 1, which the AdslBandMode group below does not pass.
			CZFWRadioButtonGroup rb = new CZFWRadioButtonGroup(ht);
			CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(
					new ZInteger("vdslConfNetworkTimingRef"), rb,
					getPanelName(), getDisplayString("NetworkTimingRef"), 1);
			addAttribute(rba);

			ht = new HashMap();
			// Allowed is stored as 1 and NotAllowed as 2, the same 1/2 pattern used by the other
			// two-choice fields.
			ht.put(new Integer(1), getDisplayString("Allowed"));
			ht.put(new Integer(2), getDisplayString("NotAllowed"));

			rb = new CZFWRadioButtonGroup(ht);
			rba = new CZFWRadioButtonGroupAttribute(
					new ZInteger("vdslConfAdslBandMode"), rb,
					getPanelName(), getDisplayString("AdslBandMode"));
			addAttribute(rba);

			// The end frequency for the ADSL band mode is a plain numeric text field, bound as an
			// integer under its own name.
			tf = new CZFWNumericTextField(10, 5);
			tattr = new CZFWTextAttribute(new ZInteger(
					"vdslConfAdslBandModeEndFreq"), tf, getPanelName(),
					getDisplayString("AdslBandModeEndFreq"));
			addAttribute(tattr);

			// The echo and noise measurement times use the same field arguments (10, 3).
			tf = new CZFWNumericTextField(10, 3);
			tattr = new CZFWTextAttribute(new ZInteger(
					"vdslConfSeltEchoMeasurementTime"), tf, getPanelName(),
					getDisplayString("SeltEchoMeasTime"));
			addAttribute(tattr);

			tf = new CZFWNumericTextField(10, 3);
			tattr = new CZFWTextAttribute(new ZInteger(
					"vdslConfSeltNoiseMeasurementTime"), tf, getPanelName(),
					getDisplayString("SeltNoiseMeasTime"));
			addAttribute(tattr);

			tf = new CZFWNumericTextField(10, 4);
			tattr = new CZFWTextAttribute(new ZInteger("vdslConfSeltAgc"), tf,
					getPanelName(), getDisplayString("SeltAgc"));
			addAttribute(tattr);

			ht = new HashMap();
			// Boundary codes 1 to 8 map to D_32 through D_64 in rising order.
			ht.put(new Integer(1), getDisplayString("D_32"));
			ht.put(new Integer(2), getDisplayString("D_36"));
			ht.put(new Integer(3), getDisplayString("D_40"));
			ht.put(new Integer(4), getDisplayString("D_44"));
			ht.put(new Integer(5), getDisplayString("D_48"));
			ht.put(new Integer(6), getDisplayString("D_52"));
			ht.put(new Integer(7), getDisplayString("D_56"));
			ht.put(new Integer(8), getDisplayString("D_64"));	
			cba = new CZFWComboBoxAttribute(
					new ZInteger("vdslUs0BoundaryDone"),
					new CZFWComboBox(ht), getPanelName(),
					getDisplayString("vdslUs0BoundaryDone"));
			addAttribute(cba);
		}
	}
}
