/*
 * Builds and checks the dialog panel for the upstream (CPE transmit) bandwidth settings of a VDSL
 * configuration profile. addAttributes looks at the parent Device and Card of the current
 * selection. It decides whether the target is an Mx1U device or a VDSL2 card running software
 * 2.1.3 or later. It then registers a rate-mode combo, fast and slow max/min rate fields with
 * labels chosen for that case, and either the INP/PhyR fields (VDSL2) or the burst,
 * erasure-detection and rate-ratio fields (otherwise). validateAttrs works out the same case again
 * and caps the four rate values to match.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLongNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;

import java.util.Hashtable;

public class CZSVDSLCpeTxBandwidthConfigProfilePanel extends CZSBaseVDSLConfigProfilePanel {
	
	/**
	 * Resource key for this panel, passed to the base class together with the properties bundle
	 * name.
	 */
	private static final String PANEL_NAME_KEY = "CpeTxBandwidthConfigProfile";
	
	/**
	 * Set to the slow max data rate value object in each branch of addAttributes.
	 */
	private ZLong zLong;
	/**
	 * Set to the text attribute that wraps zLong, in each branch of addAttributes.
	 */
	private CZFWTextAttribute zTextAttr;
	
	public CZSVDSLCpeTxBandwidthConfigProfilePanel(int op, CZFWPanelContainer container) {
		super(op, container, PANEL_NAME_KEY, "properties.vdslConfigProfile");
	}

	protected void addAttributes() {
		// Both flags start false, so a template instance gets the plain (non-VDSL2) labels and
		// fields.
		boolean isMx1U = false;
		boolean isVdsl2 = false;
		
		// if not a template instance, check if type is for a Vdsl2 equipment
		if(isTemplate() == false) {
			 CZFWBaseObject dev = context.getSelection(0).getParentInstance("Device");
			// An Mx1U device counts as VDSL2 whatever card is selected, so the card and version
			// checks are skipped.
			isMx1U = TypeUtils.isMx1U(dev.getData().getTypeAsString());
			if(isMx1U)
				isVdsl2 = true;
			else {
				String swRunningVersion = CZFWVersion.getCardVersion(dev);
				CZFWBaseObject card = context.getSelection(0).getParentInstance("Card");
				// With no Card parent, isVdsl2 stays false and the plain layout is used.
				if (card != null) {
					CSCardData cardData = (CSCardData)context.getSelection(0).getParentInstance("Card").getData();
					// VDSL2 needs both a VDSL2 card type and a software version not below 2.1.3.
					// For example, a VDSL2 card on 2.1.2 gets the plain layout.
					if (TypeUtils.isMxVDSL2Card(cardData.getCardDorvovanType().getCurrentValue())&& !CZFWVersion.isCardSwVersion_LessThan_2_1_3(swRunningVersion))
						isVdsl2 = true;
					else
						isVdsl2 = false;
				}		
			}
		}
		
		// Keys 1 to 3 are the stored rate-mode values; only the displayed labels are localized.
		Hashtable ht = new Hashtable();
		ht.put(new Integer(1), getString("Manual"));
		ht.put(new Integer(2), getString("AdaptAtInit"));
		ht.put(new Integer(3), getString("Dynamic"));
		CZFWComboBox cb = new CZFWComboBox(ht);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("vdslConfUpRateMode"), cb, getPanelName(), getDisplayString("RateMode"));
		addAttribute(cba);
		
		// fastMaxDataRate and fastMinDataRate attributes
		CZFWTextField tf;
		// The three branches differ only in label keys. The field names and text field arguments
		// are the same, so validateAttrs finds the same attributes in every case.
		if (isVdsl2) {
			if(isMx1U){
				// fast max datarate
				tf = new CZFWLongNumericTextField(10,10);
				addAttribute(new CZFWTextAttribute(new ZLong("vdslConfUpFastMaxDataRate"), tf, getPanelName(),
						getString("CPEFastMaxDataRateForMxK1UVdsl2")));
				// fast min datarate
				tf = new CZFWLongNumericTextField(9,10);
				addAttribute(new CZFWTextAttribute(new ZLong("vdslConfUpFastMinDataRate"), tf, getPanelName(),
						getString("CPEFastMinDataRateForMxK1UVdsl2")));		
			}else{
				// fast max datarate
				tf = new CZFWLongNumericTextField(10,10);
				addAttribute(new CZFWTextAttribute(new ZLong("vdslConfUpFastMaxDataRate"), tf, getPanelName(),
						getString("CPEFastMaxDataRateForVdsl2")));
				// fast min datarate
				tf = new CZFWLongNumericTextField(9,10);
				addAttribute(new CZFWTextAttribute(new ZLong("vdslConfUpFastMinDataRate"), tf, getPanelName(),
						getString("CPEFastMinDataRateForVdsl2")));
			}
		} else {
			// fast max datarate
			tf = new CZFWLongNumericTextField(10,10);
			addAttribute(new CZFWTextAttribute(new ZLong("vdslConfUpFastMaxDataRate"), tf, getPanelName(),
					getString("FastMaxDataRate")));
			// fast min datarate
			tf = new CZFWLongNumericTextField(9,10);
			addAttribute(new CZFWTextAttribute(new ZLong("vdslConfUpFastMinDataRate"), tf, getPanelName(),
					getString("FastMinDataRate")));
		}
		
		// slowMaxDataRate and slowMinDataRate attributes
		if (isVdsl2) {
			// The slow (interleave) rate fields are registered under the same names in every
			// branch, as validateAttrs reads them unconditionally.
			if(isMx1U) {
				//Max data rate
				tf = new CZFWLongNumericTextField(10,10);
				// Overwrites any earlier value, so the fields end up holding this panel's slow max
				// rate attribute.
				zLong = new ZLong("vdslConfUpSlowMaxDataRate");
				zTextAttr = new CZFWTextAttribute(zLong, tf, getPanelName(),
						getString("CPEInterleaveMaxDataRateForMxK1UVdsl2"));
				addAttribute(zTextAttr);
				
				// Min data rate
				tf = new CZFWLongNumericTextField(10,10);
				addAttribute(new CZFWTextAttribute(new ZLong("vdslConfUpSlowMinDataRate"), tf, getPanelName(),
						getString("CPEInterleaveMinDataRateForMxK1UVdsl2")));	
			}else{
				// max datarate
				tf = new CZFWLongNumericTextField(10,10);
				zLong = new ZLong("vdslConfUpSlowMaxDataRate");
				zTextAttr = new CZFWTextAttribute(zLong, tf, getPanelName(),
						getString("CPEInterleaveMaxDataRateForVdsl2"));
				addAttribute(zTextAttr);
				
				// min datarate
				tf = new CZFWLongNumericTextField(10,10);
				addAttribute(new CZFWTextAttribute(new ZLong("vdslConfUpSlowMinDataRate"), tf, getPanelName(),
						getString("CPEInterleaveMinDataRateForVdsl2")));	
			}
		} else {
			// max datarate
			tf = new CZFWLongNumericTextField(10,10);
			zLong = new ZLong("vdslConfUpSlowMaxDataRate");
			zTextAttr = new CZFWTextAttribute(zLong, tf, getPanelName(),
					getString("InterleaveMaxDataRate"));
			addAttribute(zTextAttr);
			
			// min datarate
			tf = new CZFWLongNumericTextField(10,10);
			addAttribute(new CZFWTextAttribute(new ZLong("vdslConfUpSlowMinDataRate"), tf, getPanelName(),
					getString("InterleaveMinDataRate")));	
		}
		
		// Only VDSL2 targets get the INP and PhyR settings; the else branch adds the plain VDSL
		// fields instead.
		if (isVdsl2) {
			// INP choices are stored as keys 1 to 18, with 1 meaning no protection and each later
			// key one step of symbol protection.
			ht = new Hashtable();
			ht.put(new Integer(1), getString("NO_PROTECTION"));
			ht.put(new Integer(2), getString("HALF_SYMBOL"));
			ht.put(new Integer(3), getString("SINGLE_SYMBOL"));
			ht.put(new Integer(4), getString("TWO_SYMBOLS"));
			ht.put(new Integer(5), getString("THREE_SYMBOLS"));
			ht.put(new Integer(6), getString("FOUR_SYMBOLS"));
			ht.put(new Integer(7), getString("FIVE_SYMBOLS"));
			ht.put(new Integer(8), getString("SIX_SYMBOLS"));
			ht.put(new Integer(9), getString("SEVEN_SYMBOLS"));
			ht.put(new Integer(10), getString("EIGHT_SYMBOLS"));
			ht.put(new Integer(11), getString("NINE_SYMBOLS"));
			ht.put(new Integer(12), getString("TEN_SYMBOLS"));
			ht.put(new Integer(13), getString("ELEVEN_SYMBOLS"));
			ht.put(new Integer(14), getString("TWELVE_SYMBOLS"));
			ht.put(new Integer(15), getString("THIRTEEN_SYMBOLS"));
			ht.put(new Integer(16), getString("FOURTEEN_SYMBOLS"));
			ht.put(new Integer(17), getString("FIFTEEN_SYMBOLS"));
			ht.put(new Integer(18), getString("SIXTEEN_SYMBOLS"));
			cb = new CZFWComboBox(ht);
			cba = new CZFWComboBoxAttribute(new ZInteger("vdslConfUpInp"), cb, getPanelName(),
					getDisplayString("vdslConfUpInp"));
			addAttribute(cba);
			// Unlike the rate fields, these PhyR values are plain integers (ZInteger) in a
			// CZFWNumericTextField.
			tf = new CZFWNumericTextField(10,3);
			addAttribute(new CZFWTextAttribute(new ZInteger("vdslUpPhyRMaxINP"), tf, getPanelName(),
					getString("vdslUpPhyRMaxINP")));			
			// PhyR support is stored as 1 for Enabled and 2 for Disabled.
			ht = new Hashtable();
			ht.put(new Integer(1), getString("Enabled"));
			ht.put(new Integer(2), getString("Disabled"));
			cb = new CZFWComboBox(ht);
			cba = new CZFWComboBoxAttribute(new ZInteger("vdslUpPhyRSupport"), cb, getPanelName(),
					getDisplayString("vdslUpPhyRSupport"));
			addAttribute(cba);
			tf = new CZFWNumericTextField(10,3);
			addAttribute(new CZFWTextAttribute(new ZInteger("vdslUpPhyRSOverhead"), tf, getPanelName(),
					getString("vdslUpPhyRSOverhead")));
			tf = new CZFWNumericTextField(10,3);
			addAttribute(new CZFWTextAttribute(new ZInteger("vdslUpPhyRRtxRatio"), tf, getPanelName(),
					getString("vdslUpPhyRRtxRatio")));
		} else {
			// upTargetSlowBurst attribute
			tf = new CZFWNumericTextField(10,4);
			// Target interleave burst, held as an integer.
			addAttribute(new CZFWTextAttribute(new ZInteger("vdslConfUpTargetSlowBurst"), tf, getPanelName(),
					getString("TargetInterleaveBurst")));
			
			// upFastErasureDetection attribute
			ht = new Hashtable();
			// Erasure detection uses a radio button group rather than a combo, stored as 1 for
			// Enable and 2 for Disable.
			ht.put(new Integer(1), getDisplayString("Enable"));
			ht.put(new Integer(2), getDisplayString("Disable"));
			CZFWRadioButtonGroup rb = new CZFWRadioButtonGroup(ht); 
			CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(new ZInteger("vdslConfUpErasureDetectionFast"), rb, getPanelName(),
							getDisplayString("FastErasureDetection"));
			addAttribute(rba);
			
			// upInterleaveErasureDetection attribute
			ht = new Hashtable();
			ht.put(new Integer(1), getDisplayString("Enable"));
			ht.put(new Integer(2), getDisplayString("Disable"));
			rb = new CZFWRadioButtonGroup(ht); 
			// A separate hashtable and group is built for the interleave path, so the two radio
			// groups share no component.
			rba = new CZFWRadioButtonGroupAttribute(new ZInteger("vdslConfUpErasureDetectionInterleave"), rb, getPanelName(),
							getDisplayString("InterleavetErasureDetection"));
			addAttribute(rba);
			
			// upSlowToFastRateRatio attribute
			tf = new CZFWNumericTextField(10,3);
			// Slow-to-fast rate ratio, held as an integer.
			addAttribute(new CZFWTextAttribute(new ZInteger("vdslConfUpRateRatio"), tf, getPanelName(),
					getString("RateRatio")));
		}
		// Called once, after every attribute for the chosen case has been registered.
		addingComplete();
	}
	
	/**
	 * Starts from the base class result, so errors found there are kept and the checks below can
	 * only add more.
	 */
	public boolean validateAttrs() {
		boolean valid = super.validateAttrs();
		CZFWBaseAttribute fastMaxDataRate = getAttribute("vdslConfUpFastMaxDataRate");
		// Long.parseLong throws NumberFormatException unless the field text is a valid decimal
		// long. All four rate fields therefore need numeric content before this runs.
		long fastMaxDataRateValue = Long.parseLong(fastMaxDataRate.getValue());
		
		CZFWBaseAttribute fastMinDataRate = getAttribute("vdslConfUpFastMinDataRate");
		long fastMinDataRateValue = Long.parseLong(fastMinDataRate.getValue());
		
		CZFWBaseAttribute interleaveMaxDataRate = getAttribute("vdslConfUpSlowMaxDataRate");
		long interleaveMaxDataRateValue = Long.parseLong(interleaveMaxDataRate.getValue());
		
		CZFWBaseAttribute interleaveMinDataRate = getAttribute("vdslConfUpSlowMinDataRate");
		long interleaveMinDataRateValue = Long.parseLong(interleaveMinDataRate.getValue());
		
		// Repeats the detection in addAttributes. The two must stay in step, or the caps applied
		// here would not match the labels shown.
		boolean isMx1U = false;
		boolean isVdsl2 = false;
		
		if(isTemplate() == false) {
			CZFWBaseObject dev = context.getSelection(0).getParentInstance("Device");
			isMx1U = TypeUtils.isMx1U(dev.getData().getTypeAsString());			
			if(isMx1U)
				isVdsl2 = true;			
			else {
				String swRunningVersion = CZFWVersion.getCardVersion(dev);
				CZFWBaseObject card = context.getSelection(0).getParentInstance("Card");
				if (card != null) {
					CSCardData cardData = (CSCardData)context.getSelection(0).getParentInstance("Card").getData();
					if (TypeUtils.isMxVDSL2Card(cardData.getCardDorvovanType().getCurrentValue()) && !CZFWVersion.isCardSwVersion_LessThan_2_1_3(swRunningVersion)) 
						isVdsl2 = true;
					else
						isVdsl2 = false;
				}					
			}		
		}			
		// Templates and non-VDSL2 targets get no rate caps here, only what the base class checks.
		if (isVdsl2) {
			if(isMx1U){
				// Each check is independent, so one save can report up to four errors. For
				// example, 100000 passes and 100001 fails.
				if (fastMaxDataRateValue > 100000) {
					valid = false;
					addErrorToList(getString("CPEInvalidFastMaxDataRateForMxK1UVdsl2"));
				}
				if (fastMinDataRateValue > 100000) {
					valid = false;
					addErrorToList(getString("CPEInvalidFastMinDataRateForMxK1UVdsl2"));
				}
				if (interleaveMaxDataRateValue > 100000) {
					valid = false;
					addErrorToList(getString("CPEInvalidInterleaveMaxDataRateForMxK1UVdsl2"));
				}
				if (interleaveMinDataRateValue > 100000) {
					valid = false;
					addErrorToList(getString("CPEInvalidInterleaveMinDataRateForMxK1UVdsl2"));
				}
			} else{
				// Other VDSL2 cards have a lower cap. For example, 60000 passes, while 75000 fails
				// here even though it would pass for Mx1U.
				if (fastMaxDataRateValue > 60000) {
					valid = false;
					addErrorToList(getString("CPEInvalidFastMaxDataRateForVdsl2"));
				}
				if (fastMinDataRateValue > 60000) {
					valid = false;
					addErrorToList(getString("CPEInvalidFastMinDataRateForVdsl2"));
				}
				if (interleaveMaxDataRateValue > 60000) {
					valid = false;
					addErrorToList(getString("CPEInvalidInterleaveMaxDataRateForVdsl2"));
				}
				if (interleaveMinDataRateValue > 60000) {
					valid = false;
					addErrorToList(getString("CPEInvalidInterleaveMinDataRateForVdsl2"));
				}
			}
		}
		// Returns false if the base class or any cap above rejected a value; the messages stay in
		// the error list.
		return valid;
	}
}
