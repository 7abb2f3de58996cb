/*
 * Builds the configuration panel for a facility port handled by GM6400Gmsmx2g5FacPortHandle,
 * registering each attribute with the base CZConfigPanel through addAttribute. addAttributes adds,
 * in turn, a port id field, the facOpr0 text field, current and configured primary state, loopback
 * state and secondary state. One HashMap is cleared and refilled for each code-to-label list.
 * Whether facOpr0 is enabled depends on the physical id read from the panel's handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmsmx2g5FacPortHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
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

public class CZSGM6400Gmsmx2g5FacPortConfigPanel extends CZConfigPanel {

	private static final String PANEL_NAME_KEY = "GM6400Gmsmx2g5FacPortConnection";
	
	
	public CZSGM6400Gmsmx2g5FacPortConfigPanel(Map applicability, int op, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
		
	
	}

	/**
	 * getHandle must return a GM6400Gmsmx2g5FacPortHandle when this runs; otherwise the cast
	 * throws ClassCastException after only the port id has been added.
	 */
	protected void addAttributes() {
        
    	 CZFWNumericTextField ntf = new CZFWNumericTextField((5), 3);	 

  		 CZFWTextAttribute portIdValue = new CZFWTextAttribute(new ZInteger("ifTypePortId"), ntf, getPanelName(), getString("PortId"), 1);
		 addAttribute(portIdValue);

	    CZFWTextField tf = new CZFWTextField((5), 3);	 
		 CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("facOpr0"), tf, getPanelName(), getString("FacOpr0"), 3);
		 // The attribute is disabled unless the port is the line port (17) before it is added to
		 // the panel.
		 if (((GM6400Gmsmx2g5FacPortHandle) getHandle()).getPhysicalId().getCurrentValue() != 17) {
			 // For example, physical id 17 leaves the field enabled, while 16 or 18 disables it.
			 tfa.setEnabled(false);
		 }
		addAttribute(tfa);
	 
		 
		 HashMap hmap = new HashMap();
        
		 // The current primary state codes 0 (NA) to 9 (UAS) match the ROADM facility panel's
		 // list.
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
		 CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState"), et, getPanelName(), getString("CurrentPrimaryState"), 2);
		 addAttribute(eta);

  		 hmap.clear();
        
		 // The configured primary state offers only codes 1 and 4, the same codes that label IS
		 // and OOS in the current-state map above.
		 hmap.put(new Integer(1), getString("IS"));
		 hmap.put(new Integer(4), getString("OOS"));
		 
		 CZFWComboBox cb = new CZFWComboBox(hmap);
		 CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("facPrimaryState"), cb, getPanelName(), getString("PrimaryState"), 3);
		 addAttribute(cba);
        
  		 hmap.clear();
     	        
		 // Loopback uses codes 1 and 2 with no code 0, so these codes do not line up with the
		 // state lists' numbering.
		 hmap.put(new Integer(1), getString("Enabled"));
		 hmap.put(new Integer(2), getString("Disabled"));
		 
		 cb = new CZFWComboBox(hmap);
		 cba = new CZFWComboBoxAttribute(new ZInteger("facLoopbackState"), cb, getPanelName(), getString("LoopbackState"), 3);
  		// Sets the add flag on this attribute's display mode. It is the only attribute in this
  		// panel that receives the flag.
  		cba.getDisplayMode().setAdd(true);
 		addAttribute(cba);
 		 
   		 hmap.clear();
     	        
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
		 // The secondary state codes 1 to 16 match the ROADM panel's list, but here the attribute
		 // key is secondaryState.
		 cba = new CZFWComboBoxAttribute(new ZInteger("secondaryState"), cb, getPanelName(), getString("SecondaryState"), 2);
		 addAttribute(cba);

	}

}
