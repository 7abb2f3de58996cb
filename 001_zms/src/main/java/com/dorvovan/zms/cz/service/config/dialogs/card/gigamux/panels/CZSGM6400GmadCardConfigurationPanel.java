/*
 * Builds a configuration panel for one card type with four integer-coded fields: ITU number,
 * current primary state, primary state and secondary state. Each field maps integer codes to
 * localized labels through getString. The first constructor hands the superclass a static
 * applicability table that is built once from the card's data object. The second constructor
 * attaches this panel to another config panel. validateAttrs adds one rule on top of the inherited
 * checks: a blank ITU number fails.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmadCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class CZSGM6400GmadCardConfigurationPanel extends CZSIdentityConfigPanel{
  /**
   * The two constructors pass this key and "properties.gigaMux" to the superclass in opposite
   * order, because their superclass signatures differ.
   */
  private static final String PANEL_NAME_KEY = "GM6400_GmadCard_Configuration";
  
  /**
   * Shared by all instances. It stays null until the first getApplicability call, and every later
   * call returns the same table.
   */
  private static Hashtable APPLICABILITY = null;

  /**
   * The superclass gets the table from getApplicability() rather than the map passed in here; op,
   * parent and context are forwarded unchanged.
   */
  public CZSGM6400GmadCardConfigurationPanel(
		  java.util.Map applicability,
                  int        op, 
                  CZFWPanelContainer parent,
                  CZFWContext        context){ 
    
     // getApplicability is static, so it can be called in the super argument list before the
     // instance exists.
     super("properties.gigaMux",
          PANEL_NAME_KEY, 
		  getApplicability(),
          op,
          parent,
          context, 
          false,
          3);
  }
  
  /**
   * Creates the panel as an auxiliary to the given panel, with no applicability table or op code
   * of its own.
   */
  public CZSGM6400GmadCardConfigurationPanel(
          CZAbstractObjectConfigPanel auxiliaryPanelTo){ 
  	
     super(PANEL_NAME_KEY,
          "properties.gigaMux",
          auxiliaryPanelTo);
  }
  
  /**
   * "Any_Card" is the only object type registered, and the default is set after it is added.
   */
  protected void addPanelObjectTypes() {
	  addToPanelObjectTypes("Any_Card");
	  setDefaultPanelObjectType();
	  
  }

  /**
   * One HashMap is reused for every field and cleared before each new code-to-label set. Fields
   * are added in a fixed order: ITU number, current primary state, primary state, secondary state.
   */
  protected void addAttributes(){
     
     CZFWComboBox combBox = null;
     CZFWComboBoxAttribute combAttr = null;
     CZFWEnumValueTextField enumField = null;
     CZFWEnumValueTextAttribute enumAttr = null;  

     new CZFWNumericTextField(10,3);
     
     HashMap hmap = new HashMap();
     	
     //ITU NUM
     hmap.put(new Integer(0), getString("NA"));
     // For codes 1 to 40, code n gets label ITU_(n+19): code 1 gives ITU_20 and code 40 gives
     // ITU_59. Code 0 is NA and code 56 is UNKNOWN. Codes 41 to 55 have no entry.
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
     hmap.put(new Integer(56), getString("UNKNOWN"));
     
     combBox = new CZFWComboBox(hmap);
     // The name "ituNumber" is the key that validateAttrs later looks up with getAttribute.
     combAttr = new CZFWComboBoxAttribute(new ZInteger("ituNumber"), 
												   combBox, 
												   getPanelName(), 
												   getString("ItuNum"),4);
     addAttribute(combAttr);
     
     //currentPrimaryState
     hmap.clear();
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
     
     
     // Current primary state uses an enum-value text field rather than a combo box. It is disabled
     // when getOp() returns 1 and enabled for any other op.
     enumField = new CZFWEnumValueTextField(hmap);
     enumAttr = new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState"), 
	         enumField, 
	         getPanelName(), 
	         getString("CurrentPrimaryState"),2);
     if(getOp()== 1){
        enumAttr.setEnabled(false);
     }else{
        enumAttr.setEnabled(true);
     }

     addAttribute(enumAttr);

     //primaryState
     hmap.clear();
     // Only codes 1 and 4 are offered. They match IS and OOS in the current-state map above, so
     // both fields use the same numbering.
     hmap.put(new Integer(1), getString("IS"));
     hmap.put(new Integer(4), getString("OOS"));
     
     combBox = new CZFWComboBox(hmap);
     combAttr = new CZFWComboBoxAttribute(new ZInteger("primaryState"), 
										combBox, 
										getPanelName(), 
										getString("PrimaryState"),3);
     if(getOp()== 1){
        combAttr.setEnabled(false);
     }else{
        combAttr.setEnabled(true);
     }

     addAttribute(combAttr);

     //secondaryState
     hmap.clear();
     // Codes run from 1 to 16, with no entry for 0. This field has no setEnabled call, so op does
     // not affect it.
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

     combBox = new CZFWComboBox(hmap);
     combAttr = new CZFWComboBoxAttribute(new ZInteger("secondaryState"), 
										combBox, 
										getPanelName(), 
										getString("SecondaryState"),2);
     addAttribute(combAttr);


     }
  /*
   * getApplicability returns the list of required attributes for this
   * source object.
   *
   * @return java.util.Hashtable - the list of required attributes for this
   * source object.
   */
  private static Hashtable getApplicability() {
    if(APPLICABILITY == null) {
        
        APPLICABILITY = new Hashtable();
        CSGM6400GmadCardData d = new CSGM6400GmadCardData();
        // The attributes are created before makeAttrList, so the list is taken from a populated
        // data object.
        d.createAllAttributes();
        
        // The table holds one entry, keyed by the data object's handle type string.
        APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
        
    }
    return APPLICABILITY;
  }
  
  /**
   * Returns false as soon as the inherited validation fails, without checking the ITU number. If
   * the "ituNumber" attribute is absent, the result is whatever the superclass returned.
   */
  public boolean validateAttrs(){
	  boolean valid = super.validateAttrs();
	  if(valid) {
	        CZFWBaseAttribute attr = getAttribute("ituNumber");
	        if(attr!=null&&attr.getType().getCurrentValueAsString().equals("")){
	        	// fireValidationError takes a Vector of messages; here it holds a single message.
	        	Vector v = new Vector();
	        	String msg = "ITU Number must be provided for adding GMAD card.";
	        	v.add(msg);
	        	fireValidationError(v);
	        	return false;
	        }
	  }
	  return valid;
  }

  }
