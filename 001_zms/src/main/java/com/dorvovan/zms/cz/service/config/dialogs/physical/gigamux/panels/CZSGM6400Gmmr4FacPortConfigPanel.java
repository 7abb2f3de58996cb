/*
 * Builds the settings and status attributes of the configuration panel keyed
 * "GM6400Gmmr4FacPortConnection". The constructor hands that key and "properties.gigaMux" to the
 * superclass, and addAttributes registers each field in a fixed sequence. Most fields are combo
 * boxes built from an Integer-to-label map. The Integer is the value the named ZInteger attribute
 * holds, and the label comes from getString. One map object is emptied and refilled before each
 * list. Two fields are not lists: one free-form string in a text field, and one integer state
 * shown through an enum-value text field.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

/**
 * CZSGM6400Gmmr4FacPortConfigPanel.java
 */
@SuppressWarnings({"rawtypes","unused"})
public class CZSGM6400Gmmr4FacPortConfigPanel extends CZConfigPanel {

	
	// Handed to the superclass constructor as the panel key; the attributes below are tagged with
	// getPanelName() rather than with this constant directly.
	private static final String PANEL_NAME_KEY="GM6400Gmmr4FacPortConnection";
	
	/**
	 * @param applicability
	 * @param op
	 * @param container
	 */
	public CZSGM6400Gmmr4FacPortConfigPanel(final Map applicability, int op, final CZFWPanelContainer container) {
		// The applicability map and op value go straight to the superclass; this class keeps no
		// fields of its own and never reads them.
		super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
	}

	/**
	 * Add the attributes to the panel.
	 */
	protected void addAttributes(){
		
		// Raw HashMap reused for every list below; each key is an integer value the attribute can
		// hold, and each value is the label getString returns for it.
		HashMap hmap = new HashMap();
		hmap.put(new Integer(1), getString("A1"));
        hmap.put(new Integer(2), getString("A2"));
        hmap.put(new Integer(3), getString("A3"));
        hmap.put(new Integer(4), getString("A4"));
        hmap.put(new Integer(5), getString("B1"));
        hmap.put(new Integer(6), getString("B2"));
        hmap.put(new Integer(7), getString("B3"));
        hmap.put(new Integer(8), getString("B4"));
        // Port id list: values 1 to 4 label A1 to A4 and 5 to 8 label B1 to B4, so a stored
        // ifTypePortId of 6 shows as B2.
        CZFWComboBox cb = new CZFWComboBox(hmap);
        // The last argument is 1 here. The setting lists that follow pass 3, and the state and
        // status fields further down pass 2.
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("ifTypePortId"), cb,
                getPanelName(), getString("PortId"), 1);
        addAttribute(cba);
        
        // Emptied so the eight port labels do not carry into the laser-control list; every later
        // list starts the same way.
        hmap.clear();
        // Key 0 maps to NA, so this list starts at 0 rather than 1, the same three entries
        // facLaserStatus uses further down.
        hmap.put(new Integer(0), getString("NA"));
        hmap.put(new Integer(1), getString("OFF"));
        hmap.put(new Integer(2), getString("ON"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facLaserControl"), cb,
                getPanelName(), getString("FacLaserControl"), 3);
        addAttribute(cba);
        
        hmap.clear();
        hmap.put(new Integer(1), getString("Backup"));
        hmap.put(new Integer(2), getString("Loopback"));
        hmap.put(new Integer(3), getString("NotAssigned"));
        hmap.put(new Integer(4), getString("PassThru"));
        hmap.put(new Integer(5), getString("Protection"));
        hmap.put(new Integer(6), getString("Working"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facPortMode"), cb,
                getPanelName(), getString("FacPortMode"), 3);
        addAttribute(cba);
		
        hmap.clear();
        // Rate keys 1 to 10 are not grouped by family: FC, GIGE and OC entries are interleaved.
        // For example, 4 is GIGE_X2, 7 is GIGE and 8 is OC_12.
        hmap.put(new Integer(1), getString("FC"));
        hmap.put(new Integer(2), getString("R2"));
        hmap.put(new Integer(3), getString("FC_X2"));
        hmap.put(new Integer(4), getString("GIGE_X2"));
        hmap.put(new Integer(5), getString("FC_X4"));
        hmap.put(new Integer(6), getString("Disabled"));
        hmap.put(new Integer(7), getString("GIGE"));
        hmap.put(new Integer(8), getString("OC_12"));
        hmap.put(new Integer(9), getString("OC_3"));
        hmap.put(new Integer(10), getString("OC_48"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facRate"), cb,
                getPanelName(), getString("Rate"), 3);
        addAttribute(cba);
        
        hmap.clear();
        // Same 1 Disabled and 2 Enabled pair that facClientApsd uses below, so equal numbers carry
        // equal labels in both fields.
        hmap.put(new Integer(1), getString("Disabled"));
        hmap.put(new Integer(2), getString("Enabled"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facApsd"), cb,
                getPanelName(), getString("Apsd"), 3);
        addAttribute(cba);
        
        hmap.clear();
        // Repeats the port-id list key for key, so a facConnectTo value names one of the same
        // eight labels, A1 to B4, that ifTypePortId uses.
        hmap.put(new Integer(1), getString("A1"));
        hmap.put(new Integer(2), getString("A2"));
        hmap.put(new Integer(3), getString("A3"));
        hmap.put(new Integer(4), getString("A4"));
        hmap.put(new Integer(5), getString("B1"));
        hmap.put(new Integer(6), getString("B2"));
        hmap.put(new Integer(7), getString("B3"));
        hmap.put(new Integer(8), getString("B4"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facConnectTo"), cb,
                getPanelName(), getString("FacConnectTo"), 3);
        addAttribute(cba);
        
        // FacItuNum MetaData
        hmap.clear();
        // Keys 1 to 40 carry ITU_20 to ITU_59, with the label number equal to key plus 19, so key
        // 21 is ITU_40. Key 41 is COPPER, keys 42 to 54 are the thirteen CW labels, and 55 is
        // NOT_SET.
        hmap.put(new Integer(1), getString("ITU_20"));
        hmap.put(new Integer(2), getString("ITU_21"));
        hmap.put(new Integer(3), getString("ITU_22"));
        hmap.put(new Integer(4), getString("ITU_23"));
        hmap.put(new Integer(5), getString("ITU_24"));
        hmap.put(new Integer(6), getString("ITU_25"));
        hmap.put(new Integer(7), getString("ITU_26"));
        hmap.put(new Integer(8), getString("ITU_27"));
        hmap.put(new Integer(9), getString("ITU_28"));
        hmap.put(new Integer(10), getString("ITU_29"));
        hmap.put(new Integer(11), getString("ITU_30"));
        hmap.put(new Integer(12), getString("ITU_31"));
        hmap.put(new Integer(13), getString("ITU_32"));
        hmap.put(new Integer(14), getString("ITU_33"));
        hmap.put(new Integer(15), getString("ITU_34"));
        hmap.put(new Integer(16), getString("ITU_35"));
        hmap.put(new Integer(17), getString("ITU_36"));
        hmap.put(new Integer(18), getString("ITU_37"));
        hmap.put(new Integer(19), getString("ITU_38"));
        hmap.put(new Integer(20), getString("ITU_39"));
        hmap.put(new Integer(21), getString("ITU_40"));
        hmap.put(new Integer(22), getString("ITU_41"));
        hmap.put(new Integer(23), getString("ITU_42"));
        hmap.put(new Integer(24), getString("ITU_43"));
        hmap.put(new Integer(25), getString("ITU_44"));
        hmap.put(new Integer(26), getString("ITU_45"));
        hmap.put(new Integer(27), getString("ITU_46"));
        hmap.put(new Integer(28), getString("ITU_47"));
        hmap.put(new Integer(29), getString("ITU_48"));
        hmap.put(new Integer(30), getString("ITU_49"));
        hmap.put(new Integer(31), getString("ITU_50"));
        hmap.put(new Integer(32), getString("ITU_51"));
        hmap.put(new Integer(33), getString("ITU_52"));
        hmap.put(new Integer(34), getString("ITU_53"));
        hmap.put(new Integer(35), getString("ITU_54"));
        hmap.put(new Integer(36), getString("ITU_55"));
        hmap.put(new Integer(37), getString("ITU_56"));
        hmap.put(new Integer(38), getString("ITU_57"));
        hmap.put(new Integer(39), getString("ITU_58"));
        hmap.put(new Integer(40), getString("ITU_59"));
        hmap.put(new Integer(41), getString("COPPER"));
        hmap.put(new Integer(42), getString("CW_1270"));
        hmap.put(new Integer(43), getString("CW_1290"));
        hmap.put(new Integer(44), getString("CW_1310"));
        hmap.put(new Integer(45), getString("CW_1470"));
        hmap.put(new Integer(46), getString("CW_1490"));
        hmap.put(new Integer(47), getString("CW_1510"));
        hmap.put(new Integer(48), getString("CW_1530"));
        hmap.put(new Integer(49), getString("CW_1550"));
        hmap.put(new Integer(50), getString("CW_1570"));
        hmap.put(new Integer(51), getString("CW_1590"));
        hmap.put(new Integer(52), getString("CW_1610"));
        hmap.put(new Integer(53), getString("CW_850"));
        hmap.put(new Integer(54), getString("CW_RF"));
        hmap.put(new Integer(55), getString("NOT_SET"));
        // Half-step labels run from key 57 (ITU_19P5) to key 96 (ITU_58P5), so the label number is
        // key minus 38 plus a half. For example, key 60 gives ITU_22P5.
        hmap.put(new Integer(57), getString("ITU_19P5"));
        hmap.put(new Integer(58), getString("ITU_20P5"));
        hmap.put(new Integer(59), getString("ITU_21P5"));
        hmap.put(new Integer(60), getString("ITU_22P5"));
        hmap.put(new Integer(61), getString("ITU_23P5"));
        hmap.put(new Integer(62), getString("ITU_24P5"));
        hmap.put(new Integer(63), getString("ITU_25P5"));
        hmap.put(new Integer(64), getString("ITU_26P5"));
        hmap.put(new Integer(65), getString("ITU_27P5"));
        hmap.put(new Integer(66), getString("ITU_28P5"));
        hmap.put(new Integer(67), getString("ITU_29P5"));
        hmap.put(new Integer(68), getString("ITU_30P5"));
        hmap.put(new Integer(69), getString("ITU_31P5"));
        hmap.put(new Integer(70), getString("ITU_32P5"));
        hmap.put(new Integer(71), getString("ITU_33P5"));
        hmap.put(new Integer(72), getString("ITU_34P5"));
        hmap.put(new Integer(73), getString("ITU_35P5"));
        hmap.put(new Integer(74), getString("ITU_36P5"));
        hmap.put(new Integer(75), getString("ITU_37P5"));
        hmap.put(new Integer(76), getString("ITU_38P5"));
        hmap.put(new Integer(77), getString("ITU_39P5"));
        hmap.put(new Integer(78), getString("ITU_40P5"));
        hmap.put(new Integer(79), getString("ITU_41P5"));
        hmap.put(new Integer(80), getString("ITU_42P5"));
        hmap.put(new Integer(81), getString("ITU_43P5"));
        hmap.put(new Integer(82), getString("ITU_44P5"));
        hmap.put(new Integer(83), getString("ITU_45P5"));
        hmap.put(new Integer(84), getString("ITU_46P5"));
        hmap.put(new Integer(85), getString("ITU_47P5"));
        hmap.put(new Integer(86), getString("ITU_48P5"));
        hmap.put(new Integer(87), getString("ITU_49P5"));
        hmap.put(new Integer(88), getString("ITU_50P5"));
        hmap.put(new Integer(89), getString("ITU_51P5"));
        hmap.put(new Integer(90), getString("ITU_52P5"));
        hmap.put(new Integer(91), getString("ITU_53P5"));
        hmap.put(new Integer(92), getString("ITU_54P5"));
        hmap.put(new Integer(93), getString("ITU_55P5"));
        hmap.put(new Integer(94), getString("ITU_56P5"));
        hmap.put(new Integer(95), getString("ITU_57P5"));
        hmap.put(new Integer(96), getString("ITU_58P5"));
        // Key 56 fills the gap between 55 and 57. Putting it last changes nothing about the map's
        // contents, since a HashMap keeps no insertion order.
        hmap.put(new Integer(56), getString("UNKNOWN"));
		cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facItuNum"), cb,
                getPanelName(), getString("ItuNum"), 3);
        addAttribute(cba);
        
        // The only free-text field on this panel. facOpr0 is held as a ZString, unlike the
        // integer-valued lists around it.
        CZFWTextField tf = new CZFWTextField(5, 3);
        CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("facOpr0"), tf,
                getPanelName(), getString("FacOpr0"), 3);
        addAttribute(tfa);
        
        //Values for CurrentPrimaryState
        hmap.clear();
        // Ten state values keyed 0 to 9, with 0 as NA. This map feeds an enum-value text field
        // rather than a combo box.
        hmap.put(new Integer(0), getString("NA"));
        hmap.put(new Integer(1), getString("IS"));
        hmap.put(new Integer(2), getString("ISANR"));
        hmap.put(new Integer(3), getString("ISNR"));
        hmap.put(new Integer(4), getString("OOS"));
        hmap.put(new Integer(5), getString("OOSAU"));
        hmap.put(new Integer(6), getString("OOSAUMA"));
        hmap.put(new Integer(7), getString("OOSMA"));
        hmap.put(new Integer(8), getString("OOSMAANR"));
        hmap.put(new Integer(9), getString("UAS"));
		
        // Uses the same kind of integer-to-label map as the combo boxes, but pairs it with
        // CZFWEnumValueTextAttribute, and passes 2 as the last argument like the status fields
        // below.
        CZFWEnumValueTextField et = new CZFWEnumValueTextField(hmap);
        CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState"), et,
                getPanelName(), getString("CurrentPrimaryState"), 2);
        addAttribute(eta);
		
        //Values for PrimaryState
        hmap.clear();
        // Only keys 1 and 4 are offered. These are the same numbers that label IS and OOS in the
        // currentPrimaryState map, so the two fields agree on what 1 and 4 mean.
        hmap.put(new Integer(1), getString("IS"));
        hmap.put(new Integer(4), getString("OOS"));
		cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facPrimaryState"), cb,
                getPanelName(), getString("PrimaryState"), 3);
        addAttribute(cba);
        
        //Values for SecondaryState
        hmap.clear();
        // Sixteen labels keyed 1 to 16 with no 0 entry, unlike the current primary state list,
        // which maps 0 to NA.
        hmap.put(new Integer(1), getString("Act"));
        hmap.put(new Integer(2), getString("Busy"));
        hmap.put(new Integer(3), getString("Dsbld"));
        hmap.put(new Integer(4), getString("Flt"));
        hmap.put(new Integer(5), getString("Frcd"));
        hmap.put(new Integer(6), getString("Idle"));
        hmap.put(new Integer(7), getString("Lpbk"));
        hmap.put(new Integer(8), getString("Mea"));
        hmap.put(new Integer(9), getString("Nil"));
        hmap.put(new Integer(10), getString("Pwr"));
        hmap.put(new Integer(11), getString("Sgwo"));
        hmap.put(new Integer(12), getString("Swtch"));
        hmap.put(new Integer(13), getString("Swto"));
        hmap.put(new Integer(14), getString("Trmt"));
        hmap.put(new Integer(15), getString("Uas"));
        hmap.put(new Integer(16), getString("Ueq"));
		cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facSecondaryState"), cb,
                getPanelName(), getString("SecondaryState"), 2);
        addAttribute(cba);
        
        //Values for FacOprStatus
        hmap.clear();
        hmap.put(new Integer(1), getString("Good"));
        hmap.put(new Integer(2), getString("LOS"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facOprStatus"), cb,
                getPanelName(), getString("FacOprStatus"), 2);
        addAttribute(cba);
        
        //Values FacLaserStatus
        hmap.clear();
        // Same 0 NA, 1 OFF, 2 ON mapping as facLaserControl, so a control value and a status value
        // with equal numbers show the same label.
        hmap.put(new Integer(0), getString("NA"));
        hmap.put(new Integer(1), getString("OFF"));
        hmap.put(new Integer(2), getString("ON"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facLaserStatus"), cb,
                getPanelName(), getString("FacLaserStatus"), 2);
        addAttribute(cba);
        
        //Values for FacClientApsd
        hmap.clear();
        hmap.put(new Integer(1), getString("Disabled"));
        hmap.put(new Integer(2), getString("Enabled"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facClientApsd"), cb,
                getPanelName(), getString("FacClientApsd"), 2);
        addAttribute(cba);
        
        //Values for FacReceiverStatus
        hmap.clear();
        // Receiver status keys run 1 to 7, and here NA is key 4, not 0 as in the laser and current
        // primary state maps.
        hmap.put(new Integer(1), getString("Absent"));
        hmap.put(new Integer(2), getString("Corrupted"));
        hmap.put(new Integer(3), getString("Mismatched"));
        hmap.put(new Integer(4), getString("NA"));
        hmap.put(new Integer(5), getString("Normal"));
        hmap.put(new Integer(6), getString("Present"));
        hmap.put(new Integer(7), getString("UnAuthorized"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facReceiverStatus"), cb,
                getPanelName(), getString("FacReceiverStatus"), 2);
        addAttribute(cba);
        
        //Values for FacSignalLocked
        hmap.clear();
        // The last attribute added to the panel; 1 labels Locked and 2 labels NotLocked.
        hmap.put(new Integer(1), getString("Locked"));
        hmap.put(new Integer(2), getString("NotLocked"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("facSignalLocked"), cb,
                getPanelName(), getString("FacSignalLocked"), 2);
        addAttribute(cba);
        
	}
	
}
