/*
 * Builds a configuration panel for one card type. It has a current primary state display, a
 * primary state selector, a group id selector and a secondary state selector, plus seven free-text
 * fields for version, manufacturing and identification strings. Like its sibling panel, it passes
 * the superclass a static applicability table built once from its card data object. It does not
 * override validateAttrs, so only the inherited checks run.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmbpCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class CZSGM6400GmbpCardConfigurationPanel extends CZSIdentityConfigPanel{
  /**
   * The two constructors pass this key and "properties.gigaMux" in opposite order to match the two
   * superclass signatures.
   */
  private static final String PANEL_NAME_KEY = "GM6400_GmbpCard_Configuration";
  
  /**
   * Null until the first getApplicability call. After that, every instance gets the same table.
   */
  private static Hashtable APPLICABILITY = null;

  /**
   * The map argument is not read; the superclass receives getApplicability() along with op, parent
   * and context.
   */
  public CZSGM6400GmbpCardConfigurationPanel(
		  java.util.Map applicability,
                  int        op, 
                  CZFWPanelContainer parent,
                  CZFWContext        context){ 
    
     // getApplicability is static, so it can run inside the super call before the object exists.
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
   * Auxiliary form: the panel is attached to the given panel and receives no table or op code.
   */
  public CZSGM6400GmbpCardConfigurationPanel(
          CZAbstractObjectConfigPanel auxiliaryPanelTo){ 
  	
     super(PANEL_NAME_KEY,
          "properties.gigaMux",
          auxiliaryPanelTo);
  }
  
  /**
   * Registers "Any_Card" as the only object type, then sets the default.
   */
  protected void addPanelObjectTypes() {
	  addToPanelObjectTypes("Any_Card");
	  setDefaultPanelObjectType();
	  
  }

  /**
   * The attribute order is: current primary state, primary state, group id, secondary state, then
   * the seven text attributes.
   */
  protected void addAttributes(){
     
     CZFWTextField textField = null;
     CZFWComboBox combBox = null;
     CZFWTextAttribute txtAttr = null;
     CZFWComboBoxAttribute combAttr = null;
     CZFWEnumValueTextField enumField = null;
     CZFWEnumValueTextAttribute enumAttr = null;  

     // One map serves every coded field and is cleared before each new set of codes is added.
     HashMap hmap = new HashMap();
  
 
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
     
     
     // The current primary state uses codes 0 to 9. It is shown in an enum-value text field, which
     // the check below disables when getOp() returns 1.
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
     // Only IS (1) and OOS (4) can be selected; they use the same codes as the current-state map.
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
     
     //group id
     hmap.clear();
     // The eight groups map to codes 1, 3, 4, 5, 6, 8, 9 and 10 in order, so A is 1 and F is 8.
     // Codes 2 and 7 have no entry.
     hmap.put(new Integer(1), getString("A"));
     hmap.put(new Integer(3), getString("B"));
     hmap.put(new Integer(4), getString("C"));
     hmap.put(new Integer(5), getString("D"));
     hmap.put(new Integer(6), getString("E"));
     hmap.put(new Integer(8), getString("F"));
     hmap.put(new Integer(9), getString("G"));
     hmap.put(new Integer(10), getString("H"));

     combBox = new CZFWComboBox(hmap);
     combAttr = new CZFWComboBoxAttribute(new ZInteger("groupId"), 
										combBox, 
										getPanelName(), 
										getString("GroupId"),4);
     addAttribute(combAttr);

     //secondaryState
     hmap.clear();
     // Codes run from 1 to 16, with no entry for 0. Unlike the two primary-state fields, this
     // combo box is never enabled or disabled based on op.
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
     
     
     //cpldVersion
     textField = new CZFWTextField(10,3);
     // The text attributes are bound with ZString names rather than ZInteger, so their values are
     // strings. Each one gets its own new text field.
     txtAttr = new CZFWTextAttribute(new ZString("cpldVersion"),
    		 							textField,
    		 							getPanelName(),
    		 							getString("CpldVersion"),2);
     addAttribute(txtAttr);
     //swVersion
     textField = new CZFWTextField(10,3);
     txtAttr = new CZFWTextAttribute(new ZString("swVersion"),
    		 							textField,
    		 							getPanelName(),
    		 							getString("SwVersion"),2);
     addAttribute(txtAttr);
     //hwVersion
     textField = new CZFWTextField(10,3);
     txtAttr = new CZFWTextAttribute(new ZString("hwVersion"),
    		 							textField,
    		 							getPanelName(),
    		 							getString("HwVersion"),2);
     addAttribute(txtAttr);
     //mfgDate
     textField = new CZFWTextField(10,3);
     txtAttr = new CZFWTextAttribute(new ZString("mfgDate"),
    		 							textField,
    		 							getPanelName(),
    		 							getString("MfgDate"),2);
     addAttribute(txtAttr);
     //serialNum
     textField = new CZFWTextField(10,3);
     txtAttr = new CZFWTextAttribute(new ZString("serialNum"),
    		 							textField,
    		 							getPanelName(),
    		 							getString("SerialNum"),2);
     addAttribute(txtAttr);
     //partNum
     textField = new CZFWTextField(10,3);
     txtAttr = new CZFWTextAttribute(new ZString("partNum"),
    		 							textField,
    		 							getPanelName(),
    		 							getString("PartNum"),2);
     addAttribute(txtAttr);
     //clei 
     textField = new CZFWTextField(10,3);
     // This is the last attribute added, so it comes after the version, date, serial and part
     // number fields.
     txtAttr = new CZFWTextAttribute(new ZString("clei"),
    		 							textField,
    		 							getPanelName(),
    		 							getString("Clei"),2);
     addAttribute(txtAttr);
     
  
     }
  
  
 

  /*
   * getApplicability returns the list of required attributes for this
   * source object.
   *
   * @return java.util.Hashtable - the list of required attributes for this
   * source object.
   */
  private static Hashtable getApplicability() {
    // The first call fills the table, and later calls skip straight to the return.
    if(APPLICABILITY == null) {
        
        APPLICABILITY = new Hashtable();
        CSGM6400GmbpCardData d = new CSGM6400GmbpCardData();
        // The data object's attributes are created before makeAttrList is called, so the list is
        // made from a filled-in object.
        d.createAllAttributes();
        
        // Only this card's handle type string is added as a key.
        APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
        
    }
    return APPLICABILITY;
  }
  
  

  }
