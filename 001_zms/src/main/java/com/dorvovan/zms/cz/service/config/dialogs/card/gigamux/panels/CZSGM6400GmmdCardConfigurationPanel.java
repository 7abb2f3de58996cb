/*
 * Defines a card configuration panel with a subtype choice of nine string codes, current and
 * requested primary state, a secondary state choice, and eight free-text fields. Unlike the panels
 * beside it in this package, it adds an "fgpaVersion" field and keeps the subtype attribute in an
 * instance field. Each enumerated field turns a map of codes to getString labels into a component
 * and then into an attribute bound to a data field name. The full-form constructor hands the
 * superclass a static applicability table that is built once per class. addPanelObjectTypes and
 * addAttributes are protected hooks with no caller in this class.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmmdCardData;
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

public class CZSGM6400GmmdCardConfigurationPanel extends CZSIdentityConfigPanel  {

  /*
   * Static Data Members
   */
  private static final String PANEL_NAME_KEY = "GM6400_GmmdCard_Configuration";
  /**
   * Filled by getApplicability on first use and then shared by every instance of this class; it
   * stays null until then.
   */
  private static Hashtable APPLICABILITY = null;
  /**
   * Holds the subtype attribute once addAttributes has run and stays null before that, so the
   * attribute can be reached after the method returns.
   */
  private CZFWComboBoxAttribute subType = null;
  private CZFWComboBoxAttribute primaryState = null;


  /*
   * Constractors
   */
  public CZSGM6400GmmdCardConfigurationPanel( Map applicability,
                                      int op,
                                      CZFWPanelContainer container,
                                      CZFWContext context ) {

      // getApplicability is static, so it can run as a super argument before the instance exists,
      // and every construction passes the same table.
      super( "properties.gigaMux", PANEL_NAME_KEY, getApplicability(),
             op, container, context, false, 3 );
  }







  /**
   * Constractor
   *
   */
  public CZSGM6400GmmdCardConfigurationPanel( CZAbstractObjectConfigPanel
                                                auxiliaryPanelTo ) {
      // Auxiliary form: the panel name key comes first and the property name second, the reverse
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

    HashMap hmap = new HashMap();
		 // Nine string keys, G1 through G8 plus GME2, match the ZString subtype attribute. Each
		 // key also serves as the getString key for its own label.
		 hmap.put(new String("G1"),  getString("G1"));
		 hmap.put(new String("G2"),  getString("G2"));
		 hmap.put(new String("G3"),  getString("G3"));
		 hmap.put(new String("G4"),  getString("G4"));
		 hmap.put(new String("G5"),  getString("G5"));
		 hmap.put(new String("G6"),  getString("G6"));
		 hmap.put(new String("G7"),  getString("G7"));
		 hmap.put(new String("G8"),  getString("G8"));
    hmap.put(new String("GME2"),getString("GME2") );
		 

    CZFWComboBox cb = new CZFWComboBox ( hmap );
    // The attribute is kept in the subType field, and setAdd(true) is applied to its display mode
    // before addAttribute is called.
    subType = new CZFWComboBoxAttribute( new ZString(
      "subType" ),cb, getPanelName(), getString("SubType"),4 );
    // Prepare for single editable combobox
    subType.getDisplayMode().setAdd(true);
    addAttribute( subType );

    /*
     * Current PrimaryState  
     */
    hmap.clear();
    // Codes 0 through 9 each get a state label; code 6, for example, is shown with the label
    // fetched under "OOSAUMA".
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
    // "IS" and "OOS", so the two fields agree on each code.
    hmap.put(new Integer(1), getString("IS"));
    hmap.put(new Integer(4), getString("OOS"));

    cb = new CZFWComboBox ( hmap );
    // This attribute lives only in the local variable cba and is not stored in a field.
    CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( new ZInteger( "primaryState" ),cb,
        getPanelName(), getString("PrimaryState"),3 );
    // Same getOp() rule as the current-state display: disabled for 1, enabled otherwise.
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
    // The secondary state gets no setEnabled call, so getOp() does not affect it here.
    addAttribute( cba );

    /*
     * Cpld Version
     */
    CZFWTextField tf = null;
    // tf and tfa are reused for the eight text attributes below. Each gets a new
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
     * Fgpa Version
     */
    tf = new CZFWTextField(10,3);
    // "fgpaVersion" is the field name in this panel alone, placed between the manufacture date and
    // the serial number.
    tfa = new CZFWTextAttribute( new ZString( "fgpaVersion" ), tf,
      getPanelName(), getString("FgpaVersion"),2  );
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
    // The table is built only on the first call, and later calls return that same instance.
    if ( APPLICABILITY == null ) {
        APPLICABILITY = new Hashtable();
        // createAllAttributes runs before makeAttrList. The list is stored under the type string
        // of the data object's handle, so the table holds exactly one entry.
        CSGM6400GmmdCardData d = new CSGM6400GmmdCardData();
        d.createAllAttributes();
        APPLICABILITY.put(d.getHandle().getTypeAsString(),
          d.makeAttrList());
    }

    return APPLICABILITY;
  }
}
