/*
 * Builds the panel that edits an SHDSL configuration profile and registers one UI attribute for
 * each profile field. The constructor passes the base panel an attribute list that is built once
 * and shared by the whole class. createHandle supplies a profile handle whose parent is the Device
 * above the first selected object. addAttributes changes its option lists depending on whether the
 * panel edits a template. For a real device it reads the parent Card's type and data and the
 * Device's software version. These values narrow the line rate choices, decide whether the 8192K
 * timing option is offered, and decide whether wire mode appears.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShdslConfigProfileHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSShdslConfigProfileData;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWPwrScaleAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWFloatNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.components.CZFWShdslLineRateComboBox;

import java.util.Hashtable;

public class CZSDSLPortShdslConfigProfilePanel extends CZSBaseDSLProfilePanel {

	private static final String PANEL_NAME_KEY = "SdslProfile";

	/**
	 * Shared by every instance of this panel. getApplicability fills it on its first call, and
	 * nothing in this class ever resets it.
	 */
	private static Hashtable APPLICABILITY;
	
	/**
	 * Built on the first createHandle call and returned unchanged on every later call, so each
	 * panel keeps the parent that was set the first time.
	 */
	private ShdslConfigProfileHandle configHandle;
	
	public CZSDSLPortShdslConfigProfilePanel(int op, CZFWPanelContainer container) {
		// getApplicability is static, so it can run inside the super(...) argument list before
		// this object has any state.
		super(op, container, getApplicability(), PANEL_NAME_KEY, "properties.shdslConfigProfile");
	}
	protected BaseHandle createHandle() {
		if(configHandle == null) {
			configHandle = new ShdslConfigProfileHandle();
			CZFWBaseObject obj = context.getSelection(0);
			// The parent handle comes from the Device ancestor of the first selected object, not
			// from the Card.
			DeviceHandle pHandle = (DeviceHandle)obj.getParentInstance("Device").getHandle();
			configHandle.setParentHandle(pHandle);
		}
		return configHandle;
	}
	
	protected BaseData createTestData() {
        return new CSShdslConfigProfileData();
    }
	
	protected void addAttributes(){
		
		// Both stay null for templates. The NTR and wire-mode checks below rely on that null to
		// fall back to their defaults.
		String swVersion = null;
		CSCardData cardData = null;
		
		CZFWBaseObject device = context.getSelection(0).getParentInstance("Device");
	
		CZFWTextField tf = new CZFWTextField(15);
		addAttribute(new CZFWTextAttribute(new ZString("name"), tf, getPanelName(),getString("ProfileName"), 1));
		
		/*****************************************
		* The card type is needed to filter out the unsupported lineRate values.
		******************************************/
		String cardType = null;
		// Only a real device has a Card and a version to read. For a template, cardType stays null
		// and the line rate combo is told it is a template. The same happens when the selection
		// has no Card ancestor.
		if(!isTemplate()){
			CZFWBaseObject card = context.getFirst().getParentInstance("Card");
			if(card != null) {
				cardType = card.getType();
				cardData = (CSCardData)card.getData();
			}
			swVersion = CZFWVersion.getDeviceVersion(device);
		}
			
		// The combo uses cardType to filter out line rate values that the card does not support.
		CZFWShdslLineRateComboBox lineRateCombo = new CZFWShdslLineRateComboBox(cardType,isTemplate());
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("lineRate"), lineRateCombo, getPanelName(), getString("LineRate"));
        addAttribute(cba);

        CZFWNumericTextField decoderCoeffA = new CZFWNumericTextField( 10, 7 );
		addAttribute(new CZFWTextAttribute(new ZInteger("decoderCoeffA"), decoderCoeffA, getPanelName(), getString("DecoderCoefficientA")));

		CZFWNumericTextField decoderCoeffB = new CZFWNumericTextField( 10, 7 );
		addAttribute(new CZFWTextAttribute(new ZInteger("decoderCoeffB"), decoderCoeffB, getPanelName(), getString("DecoderCoefficientB")));
		
		CZFWNumericTextField frameSyncWord = new CZFWNumericTextField( 10, 5 );
		addAttribute(new CZFWTextAttribute (new ZInteger("frameSync"), frameSyncWord, getPanelName(), getString("FrameSyncWord")));
		
		// Keys 1 to 3 are the integer codes stored in transmitPowerBackoffMode. The values are
		// only their display labels.
		Hashtable ht = new Hashtable();
		ht.put(new Integer(1), getString("BackoffDisable"));
		ht.put(new Integer(2), getString("BackoffEnable"));
		ht.put(new Integer(3), getString("NoChangeBackoff"));
		CZFWComboBox cb = new CZFWComboBox( ht );
		addAttribute(new CZFWComboBoxAttribute(new ZInteger("transmitPowerBackoffMode"), cb, getPanelName(), getString("TransmitPowerBackoffMode")));

		CZFWCheckBox chb = new CZFWCheckBox(1,2,getString("Enable"),getString("Disable"));
		addAttribute(new CZFWCheckBoxAttribute(new ZInteger("fixBitRate"), chb, getPanelName(), getString("FixBitRate")));
		
		// Network Timing Reference
		ht = new Hashtable();
		ht.put(new Integer(1), getString("NtrLocalOsc"));
		ht.put(new Integer(2), getString("NtrRefck8K"));
		
		// the 8192K reference is offered only for templates or software version 1.9 and later
		if (isTemplate() || (swVersion != null && !CZFWVersion.isCardSwVersion_LessThan_1_9(swVersion))) {
			ht.put(new Integer(3), getString("NtrRefck8192K"));
		}

		cb = new CZFWComboBox( ht );		
		addAttribute(new CZFWComboBoxAttribute(new ZInteger("ntr"), cb, getPanelName(), getString("Ntr")));

		// Remote Repeater Mode
		ht = new Hashtable();
		// These keys go in as 3, 2, 1, but a Hashtable keeps no insertion order. The order of
		// these lines therefore has no effect on the map.
		ht.put(new Integer(3), getString("NoChangeRepeater"));
		ht.put(new Integer(2), getString("RepeaterDisable"));
		ht.put(new Integer(1), getString("RepeaterEnable"));
		cb = new CZFWComboBox( ht );
		addAttribute(new CZFWComboBoxAttribute(new ZInteger("repeaterId"), cb, getPanelName(), getString("RepeaterId")));

		// Annex A/B standard
		ht = new Hashtable();
		ht.put(new Integer(1), getString("AnnexA"));
		ht.put(new Integer(2), getString("AnnexB"));
		
		CZFWRadioButtonGroup rb = new CZFWRadioButtonGroup(ht);	
		addAttribute(new CZFWRadioButtonGroupAttribute(new ZInteger("standard"), rb, getPanelName(), getString("Standard")));
		
		// Startup Margin
		CZFWNumericTextField ntf = new CZFWNumericTextField(5,2);
		addAttribute(new CZFWTextAttribute(new ZInteger("startupMargin"), ntf, getPanelName(), getString("StartupMargin")));
		
		// Wire Mode: shown for templates and for cards of Dorvovan type 5030 only
		int cardDorvovanType = 1;
		if(!isTemplate()){
	    	if(cardData != null){
	    		// Read only for a real device. A template never consults card data and takes the
	    		// else branch.
	    		cardDorvovanType = cardData.getCardDorvovanType().getCurrentValue(); 
	    	}
	    	if(cardDorvovanType != 1 && cardDorvovanType == 5030){
				ht = new Hashtable();
				ht.put(new Integer(3), getString("EnableBitInterleave"));
				ht.put(new Integer(2), getString("EnableByteInterleave"));
				ht.put(new Integer(4), getString("EnableNonInterleave"));
				
				cb = new CZFWComboBox( ht );
				CZFWComboBoxAttribute wireModeComboAttr = new CZFWComboBoxAttribute(new ZInteger("wireMode"), cb, getPanelName(), getString("WireMode"));
				
				addAttribute(wireModeComboAttr);
	    	}
		} else {
			// Templates always get the same three wire-mode codes (3, 2, 4) as a 5030 card,
			// whatever card they are later applied to.
			ht = new Hashtable();
			ht.put(new Integer(3), getString("EnableBitInterleave"));
			ht.put(new Integer(2), getString("EnableByteInterleave"));
			ht.put(new Integer(4), getString("EnableNonInterleave"));
			
			cb = new CZFWComboBox( ht );
			CZFWComboBoxAttribute wireModeComboAttr = new CZFWComboBoxAttribute(new ZInteger("wireMode"), cb, getPanelName(), getString("WireMode"));
			
			addAttribute(wireModeComboAttr);
		}
		
		// Power Scale
		CZFWFloatNumericTextField fntf = new CZFWFloatNumericTextField(10,5);
		// powerScale is stored as a ZInteger but edited in a float field through the power-scale
		// attribute type, which handles the conversion between the two.
		addAttribute(new CZFWPwrScaleAttribute( new ZInteger("powerScale"), fntf, 
									getPanelName(), getString("PowerScale")));

		// Clock Offset
		ntf = new CZFWNumericTextField(10,5);
		addAttribute(new CZFWTextAttribute( new ZInteger("clockOffset"), ntf, getPanelName(), getString("ClockOffset")));
		
	}
	
	private static Hashtable getApplicability()
    {
        // The list is made from a throwaway profile data object after createAllAttributes. Every
        // later panel reuses the cached result.
        if (APPLICABILITY == null)
        {
           CSShdslConfigProfileData d = new CSShdslConfigProfileData();
           d.createAllAttributes();
           APPLICABILITY = d.makeAttrList();
        }
        return APPLICABILITY;
    }	
}
