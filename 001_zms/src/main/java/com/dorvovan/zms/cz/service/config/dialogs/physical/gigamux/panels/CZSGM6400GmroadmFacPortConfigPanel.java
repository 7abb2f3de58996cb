/*
 * Builds the configuration panel for a facility port whose parent object carries
 * CSGM6400GmroadmCardData. addAttributes creates one input or display component per port attribute
 * and registers each with the base CZConfigPanel through addAttribute. Each choice list is an
 * integer-code-to-label map whose labels come from getString, and one HashMap is cleared and
 * refilled between lists. The parent card's powerMode value, read through the inherited context,
 * decides whether the panel offers a configured attenuation field or a configured power field.
 * Everything else is a fixed sequence that ends with actual power, error and actual attenuation
 * text fields.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmroadmCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

public class CZSGM6400GmroadmFacPortConfigPanel extends CZConfigPanel {

	/**
	 * Identifies this panel to CZConfigPanel; nothing else in this class reads it directly.
	 */
	private static final String PANEL_NAME_KEY = "GM6400GmroadmFacPortConnection";
	
	public CZSGM6400GmroadmFacPortConfigPanel(Map applicability, int op, CZFWPanelContainer container) {
		// Hands the panel key and the same "properties.gigaMux" string used by the other gigamux
		// panel up to the base class.
		super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
		
	
	}

	/**
	 * Reads the parent card's data partway through, so the inherited context and its parent object
	 * must be set before this runs. If powerMode is missing or not numeric, Integer.parseInt
	 * throws NumberFormatException after the first three attributes have been added.
	 */
	protected void addAttributes() {

       	 CZFWNumericTextField ntf = new CZFWNumericTextField((5), 3);	 

   		 // The port id is bound to a ZInteger key and uses the numeric field created just above.
   		 CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("ifTypePortId"), ntf, getPanelName(), getString("PortId"), 1);
		 addAttribute(tfa);
        
                
         // A raw HashMap from Integer code to label is reused for every list below. Each list is
         // cleared before it is refilled.
         HashMap hmap = new HashMap();
	
 
 
		 // Codes 1 to 40 map to the labels ITU_20 through ITU_59 in step, so code n shows
		 // ITU_(n+19). For example, code 11 shows ITU_30.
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
		 // Codes 41 to 55 cover the COPPER, CW_ and NOT_SET labels.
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
		 // Codes 57 to 96 map to the ITU_..P5 labels, so code n shows ITU_(n-38)P5. Code 57 gives
		 // ITU_19P5 and code 96 gives ITU_58P5.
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
		 // Code 56 fills the gap between 55 and 57. It is put last, but a HashMap does not keep
		 // insertion order, so the map covers every code from 1 to 96 either way.
		 hmap.put(new Integer(56), getString("UNKNOWN"));
		 
		 CZFWComboBox cb = new CZFWComboBox(hmap);
		 // Binds the code-to-label map to the ZInteger attribute facItuNum.
		 CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("facItuNum"), cb, getPanelName(), getString("ItuNum"), 2);
		 addAttribute(cba);

  		 hmap.clear();
        
		 hmap.put(new Integer(1), getString("Add"));
		 hmap.put(new Integer(2), getString("Off"));
		 hmap.put(new Integer(3), getString("ProActive"));
		 hmap.put(new Integer(4), getString("PropAll"));
		 hmap.put(new Integer(5), getString("PropValue"));
		 hmap.put(new Integer(6), getString("Thru"));
		 
		 cb = new CZFWComboBox(hmap);
		 cba = new CZFWComboBoxAttribute(new ZInteger("facSwitchState"), cb, getPanelName(), getString("FacSwitchState"), 3);
		 addAttribute(cba);

		int cardMode;
		// Parses powerMode as a decimal integer from the parent card's data. The cast throws
		// ClassCastException if the parent's data is not CSGM6400GmroadmCardData.
		cardMode=Integer.parseInt(((CSGM6400GmroadmCardData)context.getParentObject()
		.getData()).getAttrValue("powerMode"));		 
			
	 	// Exactly one of the two configured fields is added. For example, powerMode "1" gives
	 	// facCfgAtten, while "0" or "2" gives facCfgPower.
	 	if(cardMode==1){
		 //Attenuation 
	 	 CZFWTextField tf = new CZFWTextField(10, 15); 
		 tfa = new CZFWTextAttribute(new ZString("facCfgAtten"), tf, getPanelName(), getString("FacCfgAtten"), 3);
		 addAttribute(tfa);
	 	}else{
		 //Power 
		 CZFWTextField tf = new CZFWTextField(10, 15); 
		 tfa = new CZFWTextAttribute(new ZString("facCfgPower"), tf, getPanelName(), getString("FacCfgPower"), 3);
		 addAttribute(tfa);

	 	}
		 hmap.clear();
        
		 
		 // Primary state codes run from 0 (NA) to 9 (UAS), ten entries in all.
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
		 
		 CZFWEnumValueTextField et = new CZFWEnumValueTextField(hmap);
		 // The current primary state uses an enum value text field with the full 0 to 9 map,
		 // instead of a combo box.
		 CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState"), et, getPanelName(), getString("CurrentPrimaryState"), 2);
		 addAttribute(eta);

  		 hmap.clear();
        
		 // Only codes 1 and 4 are offered. These are the same codes that label IS and OOS in the
		 // current-state map, so a chosen value reads the same in both attributes.
		 hmap.put(new Integer(1), getString("IS"));
		 hmap.put(new Integer(4), getString("OOS"));
		 
		 cb = new CZFWComboBox(hmap);
		 cba = new CZFWComboBoxAttribute(new ZInteger("facPrimaryState"), cb, getPanelName(), getString("PrimaryState"), 3);
		 addAttribute(cba);
        
  		 hmap.clear();
     	        
		 // Secondary state codes run from 1 (Act) to 16 (Ueq), with no code 0.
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
		 cba = new CZFWComboBoxAttribute(new ZInteger("facSecondaryState"), cb, getPanelName(), getString("SecondaryState"), 2);
		 addAttribute(cba);

		 //ActualPower			
	 	 CZFWTextField tf = new CZFWTextField(10, 15); 
		 tfa = new CZFWTextAttribute(new ZString("facActualPower"), tf, getPanelName(), getString("FacActualPower"), 2);
		 addAttribute(tfa);

		 //Error			
	 	 tf = new CZFWTextField(10, 15); 
		 tfa = new CZFWTextAttribute(new ZString("facError"), tf, getPanelName(), getString("FacError"), 2);
		 addAttribute(tfa);

		 //ActualAtten			
	 	 tf = new CZFWTextField(10, 15); 
		 tfa = new CZFWTextAttribute(new ZString("facActualAtten"), tf, getPanelName(), getString("FacActualAtten"), 2);
		 addAttribute(tfa);

	}

}
