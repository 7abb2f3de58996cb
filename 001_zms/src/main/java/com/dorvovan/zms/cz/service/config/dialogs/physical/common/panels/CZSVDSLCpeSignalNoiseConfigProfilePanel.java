/*
 * Builds the form for a VDSL CPE signal/noise configuration profile, made of numeric text fields,
 * combo boxes and radio button groups. Each field is bound to a ZInteger attribute with a
 * "vdslConfUp..." key, and its label comes from getString or getDisplayString. When the panel is
 * not a template, addAttributes looks at the Device and Card above the first selected object to
 * decide whether the target runs VDSL2. In that case it leaves out the virtual-noise, FEC,
 * trellis, power back-off, PSD, PSD mask and min-Tx threshold alarm attributes. The attribute list
 * ends with addingComplete(), and needsPlatformFiltering answers true.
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
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;

public class CZSVDSLCpeSignalNoiseConfigProfilePanel extends CZConfigPanel {

    /**
     * Passed to the superclass as the panel name key; every attribute below is tagged with
     * getPanelName().
     */
    private static final String PANEL_NAME_KEY = "CpeSignalNoiseConfigProfile";
    public String configProfileName;

    /**
     * Constructor
     * 
     * @param auxiliaryPanelTo -
     *            auxiliary panel
     */
    public CZSVDSLCpeSignalNoiseConfigProfilePanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
        // auxiliaryPanelTo goes straight to the superclass; this constructor keeps no reference of
        // its own.
        super(PANEL_NAME_KEY, "properties.vdslConfigProfile", auxiliaryPanelTo);
    }

    // Inherit from CZConfigPanel
    protected void addAttributes() {
       
        // tf and ta are reused for each field; ta is only assigned for pboLevel.
        CZFWTextField tf;
        CZFWTextAttribute ta;
        
        // maxSnrMgn
        tf = new CZFWNumericTextField(10,3);
        // The three SNR margin fields come before the VDSL2 check, so they appear whatever the
        // target is.
        addAttribute(new CZFWTextAttribute(new ZInteger("vdslConfUpMaxSnrMgn"), tf, getPanelName(), getString("MaxSnrMgn")));
        // minSnrMgn
        tf = new CZFWNumericTextField(10,3);
        addAttribute(new CZFWTextAttribute(new ZInteger("vdslConfUpMinSnrMgn"), tf, getPanelName(), getString("MinSnrMgn")));
        // targetSnrMgn
        tf = new CZFWNumericTextField(10,3);
        addAttribute(new CZFWTextAttribute(new ZInteger("vdslConfUpTargetSnrMgn"), tf, getPanelName(), getString("TargetSnrMgn")));

        
        // Determine whether the device or card runs VDSL2
        boolean isMx1U = false;
        // Both flags start false and stay false in template mode, so a template always gets the
        // full non-VDSL2 attribute set.
        boolean isVdsl2 = false;
        if (!isTemplate()) {
            // The Device ancestor of the first selected object; its type string decides the MX1U
            // case.
            CZFWBaseObject dev = context.getSelection(0).getParentInstance("Device");
            isMx1U = TypeUtils.isMx1U(dev.getData().getTypeAsString());
            // An MX1U device counts as VDSL2 without looking at the card or the software version.
            if(isMx1U){
            	isVdsl2 = true;
            }
            else{
	            // The running software version is read from the device here and used only in the
	            // version test below.
	            String swRunningVersion = CZFWVersion.getCardVersion(dev);
	            CZFWBaseObject card = context.getSelection(0).getParentInstance("Card");
	            isVdsl2 = false;
	            // With no Card ancestor, isVdsl2 stays false and the full set is shown.
	            if (card != null) {
	                // The card data, cast to CSCardData, gives the card type checked next.
	                CSCardData cardData = (CSCardData) context.getSelection(0).getParentInstance("Card").getData();
	                // Both conditions must hold for VDSL2. For example, an MX VDSL2 card for which
	                // isCardSwVersion_LessThan_2_1_3 returns true still gets the non-VDSL2 layout.
	                if (TypeUtils.isMxVDSL2Card(cardData.getCardDorvovanType().getCurrentValue())) {
	                	if (!CZFWVersion.isCardSwVersion_LessThan_2_1_3(swRunningVersion)) {
	                		isVdsl2 = true;
	                	}
	                }
	            }
            }
        }
        
        Hashtable ht;
        CZFWRadioButtonGroup rb;
        CZFWRadioButtonGroupAttribute rba;
        // Everything in this block is added only when the target was not found to be VDSL2.
        if (!isVdsl2) {
            // virtualNoiseSnrMode
            ht = new Hashtable();
            ht.put(new Integer(1), getString("Mode1"));
            ht.put(new Integer(2), getString("Mode2"));
            ht.put(new Integer(3), getString("Mode3"));
            CZFWComboBox cb = new CZFWComboBox(ht);
            CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("vdslConfUpVirtualNoiseSnrMode"), cb, getPanelName(), getDisplayString("VirtualNoiseSnrMode"));
            addAttribute(cba);
            
          
            // maxFastFec
            tf = new CZFWNumericTextField(10, 3);
            addAttribute(new CZFWTextAttribute(new ZInteger("vdslConfUpMaxFastFec"), tf, getPanelName(), getString("MaxFastFec")));
            
           
              
            // trellis
            ht = new Hashtable();
            // Enable is 1 and Disable is 2 here, the same codes as rsCoding.
            ht.put(new Integer(1), getDisplayString("Enable"));
            ht.put(new Integer(2), getDisplayString("Disable"));
            rb = new CZFWRadioButtonGroup(ht);
            rba = new CZFWRadioButtonGroupAttribute(new ZInteger("vdslConfUpTrellis"), rb, getPanelName(), getDisplayString("Trellis"));
            addAttribute(rba);

           
            
            // pboControl
            ht = new Hashtable();
            ht.put(new Integer(1), getString("Disabled"));
            ht.put(new Integer(2), getString("Auto"));
            ht.put(new Integer(3), getString("Manual"));
            cb = new CZFWComboBox(ht);
            cba = new CZFWComboBoxAttribute(new ZInteger("vdslConfUpPboControl"), cb, getPanelName(), getDisplayString("PboControl"));
            addAttribute(cba);
            
          
            // pboLevel
            tf = new CZFWNumericTextField(10,3);
            // This is the one attribute kept in ta before it is added; the result is the same as
            // the inline form used elsewhere.
            ta = new CZFWTextAttribute(new ZInteger("vdslConfUpPboLevel"), tf, getPanelName(), getString("PboLevel"));
            addAttribute(ta);
            
            
            // psdTemplate
            ht = new Hashtable();
            // Only codes 3 to 9 are offered; 1 and 2 have no entry in this list.
            ht.put(new Integer(3), getString("AnsiFftexM1"));
            ht.put(new Integer(4), getString("AnsiFftexM2"));
            ht.put(new Integer(5), getString("AnsiFftcabM1"));
            ht.put(new Integer(6), getString("FftcabM2"));
            ht.put(new Integer(7), getString("EtsiM1"));
            ht.put(new Integer(8), getString("EtsiM2"));
            ht.put(new Integer(9), getString("PsdCustom"));
            cb = new CZFWComboBox(ht);
            cba = new CZFWComboBoxAttribute(new ZInteger("vdslConfUpPsdTemplate"), cb, getPanelName(), getDisplayString("PsdTemplate"));
            addAttribute(cba);
            
            
            // maxPsd
            tf = new CZFWNumericTextField(10, 3);
            addAttribute(new CZFWTextAttribute(new ZInteger("vdslConfUpMaxPsd"), tf, getPanelName(), getString("MaxPsd")));
            
            

            
            // psdShape
            ht = new Hashtable();
            // psdShape codes run from 1 to 10 with no gaps.
            ht.put(new Integer(1), getString("CustomPsd"));
            ht.put(new Integer(2), getString("RegionAPsd"));
            ht.put(new Integer(3), getString("RegionCPsd"));
            ht.put(new Integer(4), getString("RegionBM1APsd"));
            ht.put(new Integer(5), getString("RegionBM1BPsd"));
            ht.put(new Integer(6), getString("RegionBM1Us0Psd"));
            ht.put(new Integer(7), getString("RegionBM2APsd"));
            ht.put(new Integer(8), getString("RegionBM2MPsd"));
            ht.put(new Integer(9), getString("RegionBM2BPsd"));
            ht.put(new Integer(10), getString("RegionBM2Us0Psd"));
         
            cb = new CZFWComboBox(ht);
            cba = new CZFWComboBoxAttribute(new ZInteger("vdslConfUpPsdShape"), cb, getPanelName(), getDisplayString("PsdShape"));
            addAttribute(cba);
            
            
            // rsCoding
            ht = new Hashtable();
            ht.put(new Integer(1), getDisplayString("Enable"));
            ht.put(new Integer(2), getDisplayString("Disable"));
            rb = new CZFWRadioButtonGroup(ht);
            rba = new CZFWRadioButtonGroupAttribute(new ZInteger("vdslConfUpRsCoding"), rb, getPanelName(), getDisplayString("RsCoding"));
            addAttribute(rba);
         
            
			// psdMaskEnable
			ht = new Hashtable();
			// Only codes 2 to 4 are offered; 1 has no entry.
			ht.put(new Integer(2), getDisplayString("Standard"));
			ht.put(new Integer(3), getDisplayString("Mod"));
			ht.put(new Integer(4), getDisplayString("ModFallback"));
			cb = new CZFWComboBox(ht);
			// Like the other attributes on this panel, this is an "Up" attribute
			// name.
			cba = new CZFWComboBoxAttribute(new ZInteger(
					"vdslConfUpPsdMaskEnable"), cb, getPanelName(),
					getDisplayString("psdMaskEnable"));
			addAttribute(cba);
			
			
			// psdMaskSelect
			ht = new Hashtable();
			// Codes run from 1 to 57 with no gaps; a new mask needs the next unused key so
			// existing stored values keep their labels.
			ht.put(new Integer(1), getString("custom"));
			ht.put(new Integer(2), getString("g993J_ADLU_32"));
			ht.put(new Integer(3), getString("g993J_ADLU_36"));
			ht.put(new Integer(4), getString("g993J_ADLU_40"));
			ht.put(new Integer(5), getString("g993J_ADLU_44"));
			ht.put(new Integer(6), getString("g993J_ADLU_48"));
			ht.put(new Integer(7), getString("g993J_ADLU_52"));
			ht.put(new Integer(8), getString("g993J_ADLU_60"));
			ht.put(new Integer(9), getString("g993J_ADLU_64"));
			ht.put(new Integer(10), getString("g993JM_EU_32"));
			ht.put(new Integer(11), getString("g993JM_EU_36"));
			ht.put(new Integer(12), getString("g993JM_EU_40"));
			ht.put(new Integer(13), getString("g993JM_EU_44"));
			ht.put(new Integer(14), getString("g993JM_EU_48"));
			ht.put(new Integer(15), getString("g993JM_EU_52"));
			ht.put(new Integer(16), getString("g993JM_EU_60"));
			ht.put(new Integer(17), getString("g993JM_EU_64"));
			ht.put(new Integer(18), getString("dmtExtended"));
			ht.put(new Integer(19), getString("dmtJJ100"));
			ht.put(new Integer(20), getString("dmtStandard"));
			ht.put(new Integer(21), getString("g993RegionA_EU_32"));
			ht.put(new Integer(22), getString("g993RegionA_EU_36"));
			ht.put(new Integer(23), getString("g993RegionA_EU_40"));
			ht.put(new Integer(24), getString("g993RegionA_EU_44"));
			ht.put(new Integer(25), getString("g993RegionA_EU_48"));
			ht.put(new Integer(26), getString("g993RegionA_EU_52"));
			ht.put(new Integer(27), getString("g993RegionA_EU_56"));
			ht.put(new Integer(28), getString("g993RegionA_EU_60"));
			ht.put(new Integer(29), getString("g993RegionA_EU_64"));
			ht.put(new Integer(30), getString("g998RegionB_M1x_A"));
			ht.put(new Integer(31), getString("g998RegionB_M1x_B"));
			ht.put(new Integer(32), getString("g998RegionB_M1x_NUS0"));
			ht.put(new Integer(33), getString("g998RegionB_M2x_A"));
			ht.put(new Integer(34), getString("g998RegionB_M2x_M"));
			ht.put(new Integer(35), getString("g998RegionB_M2x_B"));
			ht.put(new Integer(36), getString("g998RegionB_M2x_NUS0"));
			ht.put(new Integer(37), getString("g998RegionB_E17_M2x_NUS0"));
			ht.put(new Integer(38), getString("g998RegionB_E17_M2x_NUS0_M"));
			ht.put(new Integer(39), getString("g998RegionB_ADE17_M2x_NUS0_M"));
			ht.put(new Integer(40), getString("g998RegionB_ADE17_M2x_A"));
			ht.put(new Integer(41), getString("g998RegionB_ADE17_M2x_B"));
			ht.put(new Integer(42), getString("g998RegionB_E30_M2x_NUS0"));
			ht.put(new Integer(43), getString("g998RegionB_E30_M2x_NUS0_M"));
			ht.put(new Integer(44), getString("g998RegionB_ADE30_M2x_NUS0_M"));
			ht.put(new Integer(45), getString("g998RegionB_ADE30_M2x_NUS0_A"));
			ht.put(new Integer(46), getString("g998RegionB_NONSTD_E17_M2x"));
			ht.put(new Integer(47), getString("g998RegionB_NONSTD_E17_M2x_M"));
			ht.put(new Integer(48), getString("g997RegionB_M1c_A_7"));
			ht.put(new Integer(49), getString("g997RegionB_M1x_M_8"));
			ht.put(new Integer(50), getString("g997RegionB_M1x_M"));
			ht.put(new Integer(51), getString("g997RegionB_M2x_M_8"));
			ht.put(new Integer(52), getString("g997RegionB_M2x_A"));
			ht.put(new Integer(53), getString("g997RegionB_M2x_M"));
			ht.put(new Integer(54), getString("g997RegionB_HPE17_M1_NUS0"));
			ht.put(new Integer(55), getString("g997RegionB_HPE30_M1_NUS0"));
			ht.put(new Integer(56), getString("g997RegionB_E17_M2x_A"));
			ht.put(new Integer(57), getString("g997RegionB_E30_M2x_NUS0"));
			cb = new CZFWComboBox(ht);
			cba = new CZFWComboBoxAttribute(new ZInteger("vdslConfUpPsdMaskSelect"), cb, getPanelName(), getDisplayString("psdMaskSelect"));
			addAttribute(cba);
          
        }

        
        // downShiftSnrMgn
        tf = new CZFWNumericTextField(10, 3);
        // From here on, attributes are added in every case, VDSL2 or not, except the threshold
        // alarm below.
        addAttribute(new CZFWTextAttribute(new ZInteger("vdslConfUpDownshiftSnrMgn"), tf, getPanelName(), getString("downShiftSnrMgn")));
        
        // upShiftSnrMgn
        tf = new CZFWNumericTextField(10, 3);
        addAttribute(new CZFWTextAttribute(new ZInteger("vdslConfUpUpshiftSnrMgn"), tf, getPanelName(), getString("upShiftSnrMgn")));
        
        // minDownShiftTime
        tf = new CZFWNumericTextField(10, 5);
        // The two shift-time fields use 5 as the second field argument, where the margin fields
        // use 3.
        addAttribute(new CZFWTextAttribute(new ZInteger("vdslConfUpMinDownshiftTime"), tf, getPanelName(), getString("minDownShiftTime")));
        
        // minUpShiftTime
        tf = new CZFWNumericTextField(10, 5);
        addAttribute(new CZFWTextAttribute(new ZInteger("vdslConfUpMinUpshiftTime"), tf, getPanelName(), getString("minUpShiftTime")));
        
        // minTxThresholdAlarm
        if (!isVdsl2) {
            tf = new CZFWNumericTextField(10, 6);
            addAttribute(new CZFWTextAttribute(new ZInteger("vdslConfUpMinTxThresholdAlarm"), tf, getPanelName(), getString("minTxThreshAlarm")));
        }

        // bitSwap
        ht = new Hashtable();
        // Unlike trellis and rsCoding, the codes are reversed here: 1 means Disabled and 2 means
        // Enabled.
        ht.put(new Integer(1), getDisplayString("Disabled"));
        ht.put(new Integer(2), getDisplayString("Enabled"));
        rb = new CZFWRadioButtonGroup(ht);
        rba = new CZFWRadioButtonGroupAttribute(new ZInteger("vdslConfUpBitSwap"), rb, getPanelName(), getDisplayString("bitSwap"));
        addAttribute(rba);

        // maxInterleavingDelay
        tf = new CZFWNumericTextField(10,2);
        // maxInterleavingDelay is the last attribute registered and is added for every target.
        addAttribute(new CZFWTextAttribute(new ZInteger("vdslConfUpMaxInterleavingDelay"), tf, getPanelName(), getString("maxInterleaveDelay")));
        
        
        // Must follow the last addAttribute call; attributes added after it fall outside the
        // completed set.
        addingComplete();

    }

    /**
     * Returns true for every instance without checking any condition, so the panel always asks
     * CZConfigPanel for platform filtering.
     */
    public boolean needsPlatformFiltering() {
        return true;
    }
}
