/*
 * Defines a card configuration panel with a subtype choice, a current primary state display,
 * primary and secondary state choices, and seven free-text fields for versions, manufacture date,
 * serial number, part number and CLEI. Each enumerated field is built in the same way. A map of
 * stored codes to labels fetched with getString is wrapped in a component, and that component goes
 * into an attribute bound to a data field name and this panel's name. The full-form constructor
 * gives the superclass a static applicability table that is built once per class from a new card
 * data object. addPanelObjectTypes and addAttributes are protected hooks with no caller in this
 * class.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmftiCardData;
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

public class CZSGM6400GmftiCardConfigurationPanel extends CZSIdentityConfigPanel  {
  
  /*
   * Static Data Members
   */
  private static final String PANEL_NAME_KEY = "GM6400_GmftiCard_Configuration";
  /**
   * Filled by getApplicability on first use and then shared by every instance of this class; it
   * stays null until the first full-form construction.
   */
  private static Hashtable APPLICABILITY = null;


  /*
   * Constractors
   */
  public CZSGM6400GmftiCardConfigurationPanel( Map applicability,
                                      int op,
                                      CZFWPanelContainer container,
                                      CZFWContext context ) {
    
      // getApplicability is static, so it can run inside the super call before the instance
      // exists, and every construction passes the same table object.
      super( "properties.gigaMux", PANEL_NAME_KEY, getApplicability(),
             op, container, context, false, 3 );
  }







  /**
   * Constractor
   *
   */
  public CZSGM6400GmftiCardConfigurationPanel( CZAbstractObjectConfigPanel
                                                auxiliaryPanelTo ) {
      // Auxiliary form: the panel name key comes first and the property name second, the reverse
      // of the order in the other constructor.
      super( PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo );
  }

  /**
   * addPanelObjectTypes
   */
  protected void addPanelObjectTypes() {
    // "Any_Card" is the only type this panel registers, and the default is set only after it has
    // been added.
    addToPanelObjectTypes("Any_Card"); 
    setDefaultPanelObjectType( ); 
  }

  /**
   * method addAttributes
   *
   */
  protected void addAttributes() {
    /*
     * Subtype
     */
    HashMap hmap = new HashMap();
    // Subtype keys are strings, matching the ZString attribute below, while the state maps later
    // use Integer keys with ZInteger attributes. Each key is also the getString key for its own
    // label, so "CL" is stored and shown with the label found under "CL".
    hmap.put(new String("C"),  getString("C"));









    hmap.put(new String("CL"), getString("CL"));

    CZFWComboBox cb = new CZFWComboBox ( hmap );
    CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( new ZString(
      "subType" ),cb, getPanelName(), getString("SubType"),4 );
    addAttribute( cba );    
      
    /*
     * Current PrimaryState  
     */
    hmap.clear();
    // Ten codes, 0 through 9, each map to a state label; code 4, for example, is shown with the
    // label fetched under "OOS".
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

    // This map object is also the one passed to the subtype combo box above, emptied by clear()
    // and refilled here instead of being newly allocated.
    CZFWEnumValueTextField et = new CZFWEnumValueTextField ( hmap );
    CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(
        new ZInteger("currentPrimaryState"),et, getPanelName(),
        getString("CurrentPrimaryState"),2 );     
        
    // The display is disabled when getOp() returns 1 and enabled for any other value. The choice
    // is made once, when the attribute is built.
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
    // Only two of the ten current-state codes are offered, and they reuse the same integers: 1 for
    // "IS" and 4 for "OOS". A value chosen here therefore carries the code that the current-state
    // display maps to the same label.
    hmap.put(new Integer(1), getString("IS"));
    hmap.put(new Integer(4), getString("OOS"));
    
    cb = new CZFWComboBox ( hmap );
    cba = new CZFWComboBoxAttribute( new ZInteger( "primaryState" ),cb,
        getPanelName(), getString("PrimaryState"),3 );
    // Same rule as the current-state display: disabled when getOp() is 1, enabled otherwise.
    if(getOp()==1){
        cba.setEnabled(false);
    }else{
        cba.setEnabled(true);
    }            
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
    // Unlike the two primary-state attributes, the secondary state gets no setEnabled call, so
    // getOp() has no effect on it here.
    addAttribute( cba );     
      
    /*
     * Cpld Version
     */        
    CZFWTextField tf = null;
    // tf and tfa are reassigned for each of the seven text attributes below. Each gets a new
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
    // The table is created only on the first call, and later calls return that same instance
    // without rebuilding it.
    if ( APPLICABILITY == null ) {
        APPLICABILITY = new Hashtable();
        // createAllAttributes runs before makeAttrList. The resulting list is stored under the
        // type string of the object's handle, so the table holds exactly one entry.
        CSGM6400GmftiCardData d = new CSGM6400GmftiCardData();
        d.createAllAttributes();
        APPLICABILITY.put(d.getHandle().getTypeAsString(),
          d.makeAttrList());
    }

    return APPLICABILITY;
  }
}
