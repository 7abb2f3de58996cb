/*
 * Builds the DS1 port administration panel: text fields for name and circuit ID, combo boxes for
 * send code, signal mode, loopback configuration, mode, CSU line length and facilities data link,
 * and an enum value text field for loopback status. addAttributes registers them in display order
 * and then calls addingComplete. Two settings depend on the selected object's parent device. The
 * name gets access level 1 when the card software is older than 1.8, and the send-code list grows
 * from one entry to fourteen when CZFWModelUtils.isSechtor accepts the parent device handle.
 * getAttrName turns each key into the data name its widget binds to.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * 
 * Config panel definition for Ds1Port object.
 */
public class CZSDS1PortConfigAdminPanel extends CZConfigPanel
{

   // ----------------------------------------------------------------------
   // CONSTANT AND GLOBAL VARIABLE DECLARATIONS
   // ----------------------------------------------------------------------

   /**
    * Keys used for accessing translatable strings.
    */
   private final static String PANEL_NAME_KEY = "Administration";

   /**
    * getString uses each key for the label and getAttrName uses it for the bound name; the name
    * attribute has no key and uses the literals Name and name directly.
    */
   protected final static String SEND_CODE_KEY = "SendCode";
   protected final static String SIGNAL_MODE_KEY = "SignalMode";
   protected final static String LOOPBACK_CONFIG_KEY = "LoopbackConfig";
   protected final static String LOOPBACK_STATUS_KEY = "LoopbackStatus";
   protected final static String MODE_KEY = "Mode";
   protected final static String CSU_LINE_LENGTH_KEY = "CsuLineLength";
   protected final static String FDL_KEY = "FacilitiesDataLink";
   protected final static String CIRCUIT_ID_KEY = "CircuitID";

   // ----------------------------------------------------------------------
   // CONSTRUCTORS AND (RE-)INITIALIZATION MGMT
   // ----------------------------------------------------------------------

   public CZSDS1PortConfigAdminPanel( Map applicability,
                                      int op,
                                      CZFWPanelContainer container )
   {
      // Forwards the administration panel key, the fixed properties string and all three arguments
      // to CZConfigPanel unchanged.
      super(  PANEL_NAME_KEY,
              "properties.ds1Port", 
              applicability, 
              op, 
              container );
   }

   // ----------------------------------------------------------------------
   // INTERFACE IMPLEMENTATIONS
   // ----------------------------------------------------------------------

   protected void addAttributes()
   {

      // Reads the card software version from the Device ancestor of the first selected object.
      // context.getSelection(0) is used without a null check here, so a selection must exist when
      // addAttributes runs.
      String swRunningVersion = CZFWVersion.getCardVersion( context.getSelection( 0 )
            .getParentInstance( "Device" ) );
      // The comments below use 3 as the editable access level and 1 as the read-only one; access
      // is set back to 3 before each attribute that reuses it.
      int access = 3;

      // the name is read-only on card software older than 1.8
      if ( CZFWVersion.isCardSwVersion_LessThan_1_8( swRunningVersion ) )
      {
         access = 1;
      }

      // Name Attribute
      CZFWTextField tf = new CZFWTextField( 15, 32 );

      CZFWTextAttribute tfa = new CZFWTextAttribute(
            new ZString( "name" ),
            tf, getPanelName(), 
            getString( "Name" ), access );

      addAttribute( tfa );

      // Send Code
      // the send code is set to read-only if there is only one
      // option. otherwise its editable
      Hashtable sendCode = getSendCodeHashtable();
      CZFWComboBox sendCodeCb = new CZFWComboBox( sendCode );
      access = 3;
      
      // Example: on a device where isSechtor is false, getSendCodeHashtable returns only key 1,
      // size 1, so access drops to 1; on a Sechtor device it has 14 entries and access stays 3.
      if ( sendCode.size() == 1 )
      {
         access = 1;
      }

      CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
            new ZInteger( getAttrName( SEND_CODE_KEY ) ), sendCodeCb,
            getPanelName(), getString( SEND_CODE_KEY ), access );
      addAttribute( cba );

      // Signal Mode
      Hashtable ht = getSignalModeHashtable();
      CZFWComboBox cb = new CZFWComboBox( ht );
      access = 3;

      if ( ht.size() == 1 )
      {
         access = 1;
      }

      cba = new CZFWComboBoxAttribute( new ZInteger(
            getAttrName( SIGNAL_MODE_KEY ) ), cb, getPanelName(),
            getString( SIGNAL_MODE_KEY ) );

      addAttribute( cba );

      // Loopback configuration uses the sequential values 1 to 4, while loopback status below uses
      // powers of two; both maps use the NoLoop label but are independent.
      Hashtable loopbackConfig = new Hashtable();
      loopbackConfig.put( new Integer( 1 ), getString( "NoLoop" ) );
      loopbackConfig.put( new Integer( 2 ), getString( "LineLoop" ) );
      loopbackConfig.put( new Integer( 3 ), getString( "LocalLoop" ) );
      loopbackConfig.put( new Integer( 4 ), getString( "PayloadLoop" ) );
      CZFWComboBox loopbackConfigCb = new CZFWComboBox( loopbackConfig );

      cba = new CZFWComboBoxAttribute( new ZInteger(
            getAttrName( LOOPBACK_CONFIG_KEY ) ), loopbackConfigCb,
            getPanelName(), getString( LOOPBACK_CONFIG_KEY ) );
      // Loopback configuration is the only attribute on this panel flagged for quick
      // configuration.
      cba.setQuickConfig( true );
      addAttribute( cba );

      // Status keys are 1, then 2, 4, 8, 16 and 32, one bit each. They are shown through
      // CZFWEnumValueTextField rather than a combo box and passed access level 2.
      Hashtable loopbackStatus = new Hashtable();
      loopbackStatus.put( new Integer( 1 ), getString( "NoLoop" ) );
      loopbackStatus.put( new Integer( 2 ), getString( "NearEndLineLoop" ) );
      loopbackStatus.put( new Integer( 4 ), getString( "NearEndOtherLoop" ) );
      loopbackStatus.put( new Integer( 8 ), getString( "NearEndLocalLoop" ) );
      loopbackStatus.put( new Integer( 16 ), getString( "FarEndPayloadLoop" ) );
      loopbackStatus.put( new Integer( 32 ), getString( "FarEndLineLoop" ) );
      CZFWEnumValueTextField loopbackStatusTf = new CZFWEnumValueTextField(
            loopbackStatus );

      CZFWEnumValueTextAttribute etfa = new CZFWEnumValueTextAttribute(
            new ZInteger( getAttrName( LOOPBACK_STATUS_KEY ) ),
            loopbackStatusTf, getPanelName(),
            getString( LOOPBACK_STATUS_KEY ),
            2 );
      addAttribute( etfa );

      // The mode map comes from the protected getDs1ModeHashtable, so a subclass can override it;
      // here it holds keys 3 and 2 only.
      ht = getDs1ModeHashtable();
      cb = new CZFWComboBox( ht );
      cba = new CZFWComboBoxAttribute( new ZInteger( getAttrName( MODE_KEY ) ), cb,
            getPanelName(), getString( MODE_KEY ) );
      addAttribute( cba );

      ht = new Hashtable();
      // CSU line length keys run 1 to 4.
      ht.put( new Integer( 1 ), getString( "Csu00" ) );
      ht.put( new Integer( 2 ), getString( "Csu75" ) );
      ht.put( new Integer( 3 ), getString( "Csu150" ) );
      ht.put( new Integer( 4 ), getString( "Csu225" ) );
      cb = new CZFWComboBox( ht );
      cba = new CZFWComboBoxAttribute( new ZInteger(
            getAttrName( CSU_LINE_LENGTH_KEY ) ), cb, getPanelName(),
            getString( CSU_LINE_LENGTH_KEY ) );

      addAttribute( cba );

      ht = new Hashtable();
      // The facilities data link offers a single choice, key 4, and is given access level 1.
      ht.put( new Integer( 4 ), getString( "FdlNone" ) );
      cb = new CZFWComboBox( ht );
      cba = new CZFWComboBoxAttribute( new ZInteger( getAttrName( FDL_KEY ) ), cb,
            getPanelName(), getString( FDL_KEY ), 1 );

      addAttribute( cba );

      // Circuit ID Attribute
      CZFWTextField circuitID = new CZFWTextField( 15, 32 );

      // The circuit ID sits in a text field and is bound as a ZString, like the name.
      tfa = new CZFWTextAttribute( new ZString( getAttrName( CIRCUIT_ID_KEY ) ),
            circuitID, getPanelName(), getString( CIRCUIT_ID_KEY ) );

      addAttribute( tfa );

      // Runs after the circuit ID, the last attribute added, so all nine attributes are registered
      // first.
      addingComplete();
   }

   /**
    * Keys 3 and 2 are inserted out of order, but a Hashtable keeps no insertion order, so any
    * ordering shown in the combo box depends on CZFWComboBox.
    */
   protected Hashtable getDs1ModeHashtable()
   {
      Hashtable ht = new Hashtable();
      ht.put( new Integer( 3 ), getString( "CSU" ) );
      ht.put( new Integer( 2 ), getString( "DSX" ) );

      return ht;
   }

   /**
    * Starts with key 1 for every device and adds keys 2 to 14 only when a parent device handle
    * exists and CZFWModelUtils.isSechtor accepts it. A null handle falls back to the one-entry
    * list, which addAttributes then treats as a single fixed choice.
    */
   protected Hashtable getSendCodeHashtable()
   {
      Hashtable sendCode = new Hashtable();

      // for all objects
      sendCode.put( new Integer( 1 ), getString( "NoCode" ) );

      // for sechtor
      DeviceHandle pHandle = getParentDeviceHandle();

      if ( ( pHandle != null ) && CZFWModelUtils.isSechtor( pHandle ) )
      {
         sendCode.put( new Integer( 2 ), getString( "LineCode" ) );
         sendCode.put( new Integer( 3 ), getString( "PayloadCode" ) );
         sendCode.put( new Integer( 4 ), getString( "ResetCode" ) );
         sendCode.put( new Integer( 5 ), getString( "QRSSPattern" ) );
         sendCode.put( new Integer( 6 ), getString( "511Pattern" ) );
         sendCode.put( new Integer( 7 ), getString( "3in24Pattern" ) );
         sendCode.put( new Integer( 8 ), getString( "OtherTestPattern" ) );
         sendCode.put( new Integer( 9 ), getString( "2047Pattern" ) );
         sendCode.put( new Integer( 10 ), getString( "lin2Pattern" ) );

         sendCode.put( new Integer( 11 ), getString( "InbandCode" ) );
         sendCode.put( new Integer( 12 ), getString( "InbandCodeOff" ) );
         sendCode.put( new Integer( 13 ), getString( "LineCodeOff" ) );
         sendCode.put( new Integer( 14 ), getString( "PayloadCodeOff" ) );
      }

      return sendCode;
   }

   /**
    * Casts the first selection's handle to PhysicalHandle and asks it for its Device handle.
    * Either cast throws ClassCastException if the handle is of another type, and the result may be
    * null, which getSendCodeHashtable checks.
    */
   protected DeviceHandle getParentDeviceHandle()
   {
      PhysicalHandle objHandle = (PhysicalHandle) context.getSelection( 0 )
            .getHandle();

      DeviceHandle devHandle = (DeviceHandle) objHandle
            .getHandle( "Device" );

      return devHandle;
   }

   /**
    * Builds a new map with keys 1, 2 and 4 on each call, with no device check.
    */
   protected Hashtable getSignalModeHashtable()
   {
      // signal mode same for all Ds1 types
      Hashtable ht = new Hashtable();
      ht.put( new Integer( 1 ), 
              getString( "None" ) );
      ht.put( new Integer( 2 ),
              getString( "RobbedBit" ) );
      ht.put( new Integer( 4 ), 
              getString( "MessageOriented" ) );
      return ht;
   }

   // ----------------------------------------------------------------------
   // HELPER METHODS
   // ----------------------------------------------------------------------

   protected String getAttrName( String attrKey )
   {

      // attrKey must not be null, and keys without a match, including the panel key, return
      // CZFWCommonConstants.CLEAR_TEXT. CIRCUIT_ID_KEY maps to circuitIdentifier and FDL_KEY to
      // fdl, so these names are not just lower-cased keys.
      if ( attrKey.equals( SEND_CODE_KEY ) )
         return "sendCode";
      else if ( attrKey.equals( SIGNAL_MODE_KEY ) )
         return "signalMode";
      else if ( attrKey.equals( LOOPBACK_CONFIG_KEY ) )
         return "loopbackConfig";
      else if ( attrKey.equals( LOOPBACK_STATUS_KEY ) )
         return "loopbackStatus";
      else if ( attrKey.equals( MODE_KEY ) )
         return "mode";
      else if ( attrKey.equals( CSU_LINE_LENGTH_KEY ) )
         return "csuLineLength";
      else if ( attrKey.equals( FDL_KEY ) )
         return "fdl";
      else if ( attrKey.equals( CIRCUIT_ID_KEY ) )
         return "circuitIdentifier";
      else
         return CZFWCommonConstants.CLEAR_TEXT;
   }

}
