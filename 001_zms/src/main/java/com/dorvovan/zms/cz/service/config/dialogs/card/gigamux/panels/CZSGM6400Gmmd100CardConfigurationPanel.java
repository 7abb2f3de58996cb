/*
 * Defines a card configuration panel with a current primary state display, a primary state choice,
 * a group identifier choice, a secondary state choice, and seven free-text fields for versions,
 * manufacture date, serial number, part number and CLEI. Unlike the panels beside it in this
 * package, it has no subtype field. Each enumerated field turns a map of Integer codes to
 * getString labels into a component and then into an attribute bound to a data field name. The
 * full-form constructor hands the superclass a static applicability table that is built once per
 * class. addPanelObjectTypes and addAttributes are protected hooks with no caller in this class.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmmd100CardData;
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

public class CZSGM6400Gmmd100CardConfigurationPanel extends CZSIdentityConfigPanel  {
  
  /*
   * Static Data Members
   */
  private static final String PANEL_NAME_KEY = "GM6400_Gmmd100Card_Configuration";
  /**
   * Filled by getApplicability on first use and then shared by all instances of this class; it is
   * null until then.
   */
  private static Hashtable APPLICABILITY = null;


  /*
   * Constractors
   */
  public CZSGM6400Gmmd100CardConfigurationPanel( Map applicability,
                                      int op,
                                      CZFWPanelContainer container,
                                      CZFWContext context ) {
    
      // getApplicability is static, so it can be evaluated as a super argument before the instance
      // exists, and the same table is passed every time.
      super( "properties.gigaMux", PANEL_NAME_KEY, getApplicability(),
             op, container, context, false, 3 );
  }







  /**
   * Constractor
   *
   */
  public CZSGM6400Gmmd100CardConfigurationPanel( CZAbstractObjectConfigPanel
                                                auxiliaryPanelTo ) {
      // Auxiliary form: the panel name key comes first and the property name second, the opposite
      // of the full-form constructor.
      super( PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo );
  }

  /**
   * addPanelObjectTypes
   */
  protected void addPanelObjectTypes() {
    // "Any_Card" is the only type registered, and the default is set after it is added.
    addToPanelObjectTypes("Any_Card"); 
    setDefaultPanelObjectType( ); 
  }

  /**
   * method addAttributes
   *
   */
  protected void addAttributes() {
    // The map starts empty, so the first clear() below removes nothing. Every later clear() drops
    // the previous field's codes before the map is refilled for the next field.
    HashMap hmap = new HashMap();    
    
    /*
     * Current PrimaryState  
     */
    hmap.clear();
    // Codes 0 through 9 each get a state label; code 3, for example, is shown with the label
    // fetched under "ISNR".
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

    CZFWEnumValueTextField et = new CZFWEnumValueTextField ( hmap );
    CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(
        new ZInteger("currentPrimaryState"),et, getPanelName(),
        getString("CurrentPrimaryState"),2 );     
        
    // Disabled when getOp() returns 1 and enabled for any other value, decided once as the
    // attribute is built.
    if(getOp()==1){
        eta.setEnabled(false);
    }else{
        eta.setEnabled(true);
    }
    addAttribute( eta );     
      
    /*
     * Primary State
     */  
    hmap.clear();
    // Only codes 1 and 4 are offered. These are the same integers the current-state map uses for
    // "IS" and "OOS", so both fields give the same meaning to each code.
    hmap.put(new Integer(1), getString("IS"));
    hmap.put(new Integer(4), getString("OOS"));
    
    CZFWComboBox cb = new CZFWComboBox ( hmap );
    CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( new ZInteger( "primaryState" ),cb,
        getPanelName(), getString("PrimaryState"),3 );
    // Same getOp() rule as the current-state display above: disabled for 1, enabled otherwise.
    if(getOp()==1){
        cba.setEnabled(false);
    }else{
        cba.setEnabled(true);
    }        
    addAttribute( cba );  
    
    
    /*
     * Group Id
     */
    hmap.clear();
    // Group codes are not contiguous: 2 and 7 have no entry. The eight remaining codes map to the
    // letters A through H in order, for example 3 to "B", 8 to "F" and 10 to "H".
    hmap.put(new Integer(1),  getString("A"));
    hmap.put(new Integer(3),  getString("B"));
    hmap.put(new Integer(4),  getString("C"));
    hmap.put(new Integer(5),  getString("D"));
    hmap.put(new Integer(6),  getString("E"));
    hmap.put(new Integer(8),  getString("F"));
    hmap.put(new Integer(9),  getString("G"));
    hmap.put(new Integer(10), getString("H"));
    
    cb = new CZFWComboBox ( hmap );
    cba = new CZFWComboBoxAttribute( new ZInteger( "groupId" ),cb, getPanelName()
      , getString("GroupId"),4 );
    // No setEnabled call is made for the group choice, so getOp() does not affect it here.
    addAttribute( cba );
      
    // 
    // Secondary State
    //  ACT = 1, BUSY = 2, DSBLD = 3, FLT  =  4, FRCD = 5, IDLE  = 6,
    //  LPBK  = 7, MEA  = 8, NIL = 9, PWR = 10, SGWO = 11, SWITCH = 12,
    //  SWTO = 13, TRMT = 14, UAS = 15, UEQ = 16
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

    cb = new CZFWComboBox( hmap  );
    cba = new CZFWComboBoxAttribute( new ZInteger( "secondaryState" ) ,cb,
        getPanelName(), getString("SecondaryState"),2 );
    // Secondary state also gets no setEnabled call, unlike both primary-state attributes.
    addAttribute( cba );     
      
    /*
     * Cpld Version
     */        
    CZFWTextField tf = null;
    // tf and tfa are reused for the seven text attributes below. Each gets a new
    // CZFWTextField(10,3); only the data field name and the label key change.
    CZFWTextAttribute tfa = null;
    tf = new CZFWTextField(10,3);  
    tfa = new CZFWTextAttribute( new ZString( "cpldVersion" ), tf,
      getPanelName(), getString("CpldVersion"),2 );
      addAttribute( tfa );
      
    /*
     * Sw Version
     */    
    tf = new CZFWTextField(10,3);  
    tfa = new CZFWTextAttribute( new ZString( "swVersion" ) , tf,
      getPanelName(), getString("SwVersion"),2  );
    addAttribute( tfa );   
    
    /*
     * Hw Version
     */  
    tf = new CZFWTextField(10,3);  
    tfa = new CZFWTextAttribute( new ZString( "hwVersion" ), tf,
      getPanelName(), getString("HwVersion"),2  );
    addAttribute( tfa );
    
    /*
     * Manufactory Date
     */    
    tf = new CZFWTextField(10,3);  
    tfa = new CZFWTextAttribute( new ZString( "mfgDate" ), tf,
      getPanelName(), getString("MfgDate"),2  );
    addAttribute( tfa );
      
    /*
     * Serial Num
     */
    tf = new CZFWTextField(10,3);  
    tfa = new CZFWTextAttribute( new ZString( "serialNum" ), tf,
      getPanelName(), getString("SerialNum"),2  );
    addAttribute( tfa );
      
    /*
     * Part Num
     */    
    tf = new CZFWTextField(10,3);  
    tfa = new CZFWTextAttribute( new ZString( "partNum" ), tf,
      getPanelName(), getString("PartNum"),2  );
    addAttribute( tfa );

    /*
     * CLEI
     */
    tf = new CZFWTextField(10,3);
    tfa = new CZFWTextAttribute( new ZString( "clei" ), tf,
      getPanelName(), getString("Clei"),2  );
    addAttribute( tfa );
  }



  /**
   * getApplicability
   *
   * @return
   */
  private static Hashtable getApplicability() {
    // The table is built only on the first call, and every later call returns that same instance.
    if ( APPLICABILITY == null ) {
        APPLICABILITY = new Hashtable();
        // createAllAttributes runs before makeAttrList. The list is stored under the type string
        // of the data object's handle, giving the table exactly one entry.
        CSGM6400Gmmd100CardData d = new CSGM6400Gmmd100CardData();
        d.createAllAttributes();
        APPLICABILITY.put(d.getHandle().getTypeAsString(),
          d.makeAttrList());
    }

    return APPLICABILITY;
  }
}
