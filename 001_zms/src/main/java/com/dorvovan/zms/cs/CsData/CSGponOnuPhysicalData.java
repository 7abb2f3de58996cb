package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZPhysAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSGponOnuPhysicalBL;

import java.util.Hashtable;

/**
 * This class represents the collection of attributes that TL1 needs to perform
 * its read and edit commands. It enables the creation of an attribute "snapshot"
 * represented by the attributes in this class. This object is sent to the
 * business layer classes to perform the read and edit operations on the data
 * being managed.
 * 
 * This data is physical data for CONFIGURATION of objects.  Not real-time data.
 */
public class CSGponOnuPhysicalData extends CSPhysicalData {
   /**
    * This value sizes attrTypeHash and is passed to the superclass constructors. It has to be
    * raised when more attributes are added to the static table below.
    */
   public static final transient int    NUM_ATTRIBUTES                    = 25;

   //
   // Declare constants for the attribute names so they stay consistent and we
   // get to use factory convenience methods that use these names.
   //
   public static final transient String SERIAL_NO_VENDOR_ID_ATTR          = "serialNoVendorId";
   public static final transient String SERIAL_NO_VENDOR_SPECIFIC_ATTR    = "serialNoVendorSpecific";
   public static final transient String SERIAL_NO_VENDOR_SPECIFIC_HEX_ATTR= "serialNoVendorSpecificHex"; // extra
   public static final transient String GPONONU_PASSWORD_ATTR             = "gponOnuPassword";
   public static final transient String AUTO_LEARN_ATTR                   = "autoLearn";
   public static final transient String POWER_LEVEL_ATTR                  = "powerLevel";
   public static final transient String US_BER_INTERVAL_ATTR              = "usBerInterval";
   public static final transient String DS_BER_INTERVAL_ATTR              = "dsBerInterval";
   public static final transient String ONU_ADDED_ATTR                    = "onuAdded"; // extra
   public static final transient String ONT_IP_ATTR                       = "ontIpAddress"; // extra
   public static final transient String ONT_MAC_ATTR                      = "ontMacAddress"; // extra
   public static final transient String OMCI_CONFIG_FILE                  = "omciConfigFile"; // extra
   public static final transient String PARENT_ME                         = "meProfile";      // from GponOnuPhysical
   public static final transient String PARENT_GEN                        = "genericProfile"; // from GponOnuPhysical
   
   // Traps
   public static final transient String ONT_PHYSICAL_TRAP_ENABLE          = "ontPhysicalTraps"; // enable or disable trap on this
   public static final transient String ONT_TRAP_ENABLE                   = "ontTraps"; // enable or disable trap on this
   public static final transient String ONU_LINE_STATUS_TRAP_ENABLE       = "onuLineStatusTraps"; // enable or disable trap on this
   
   public static final transient String AUTO_UPGRADE_ENABLE  = "autoUpgrade";
   public static final transient String USE_REG_ID           = "useRegId";   // use registration password to login

   public static final transient String ONT_MODEL            = "ontModel";    // description of ONT
   public static final transient String ONT_VERSION          = "ontVersion";  // version of ONT

   public static final transient String ONT_IMG_VERS_ACTIVE  = "ontImageVersionActive";  // active image version of ONT
   public static final transient String ONT_IMG_VERS_STDBY   = "ontImageVersionStandby"; // standby image version of ONT
   public static final transient String RX_PWR_MON           = "usRxPowerMonitoring";      // upstream Rx Power Monitoring
   public static final transient String RX_PWR_HIGH_THR      = "usRxPowerHighThreshold";   // Rx Power High Threshold
   public static final transient String RX_PWR_LOW_THR       = "usRxPowerLowThreshold";    // Rx Power Low Threshold
   public static final transient String DBA_STATUS_REPORTING = "dbaStatusReporting";
   public static final transient String LOSS_OF_SIGNAL       = "lossOfSignal";
   public static final transient String OUT_OF_SERVICE       = "outOfService";
   public static final transient String ROGUE_ONU            = "rogueOnu";
   public static final transient String ROGUE_ONU_RSSI       = "rogueOnuRssi";
   public static final transient String SGMIIGE_LINK_DOWN    = "sgmiiGeLinkDown";


   /**
    * Working hash where each of the attributes contained in this
    * data element will store off their values by name in string form.
    */
   private static Hashtable attrTypeHash = null;

   /**
    * Maps each attribute name to the type name that stdCreateAllAttributes and
    * stdExtractFromAttrList use to build or parse it. An attribute left out of this table is never
    * created or extracted, so its getter returns whatever attrList holds for that name, which may
    * be null. LOSS_OF_SIGNAL, OUT_OF_SERVICE, ROGUE_ONU, ROGUE_ONU_RSSI and SGMIIGE_LINK_DOWN are
    * not in this table.
    */
   static
   {
      // For each attribute, put in hash table in which
      // to work on extraction of data from a TL1 parameter list.
      //
      attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
      attrTypeHash.put(SERIAL_NO_VENDOR_ID_ATTR, "ZString");
      attrTypeHash.put(SERIAL_NO_VENDOR_SPECIFIC_ATTR, "ZString");
      attrTypeHash.put(SERIAL_NO_VENDOR_SPECIFIC_HEX_ATTR, "ZString");
      attrTypeHash.put(GPONONU_PASSWORD_ATTR, "ZString");
      attrTypeHash.put(AUTO_LEARN_ATTR, "ZInteger");
      attrTypeHash.put(POWER_LEVEL_ATTR, "ZInteger");
      attrTypeHash.put(US_BER_INTERVAL_ATTR, "ZInteger");
      attrTypeHash.put(DS_BER_INTERVAL_ATTR, "ZInteger");
      attrTypeHash.put(ONU_ADDED_ATTR, "ZInteger");
      attrTypeHash.put(ONT_IP_ATTR, "ZIPAddress");
      attrTypeHash.put(ONT_MAC_ATTR, "ZPhysAddress");
      attrTypeHash.put(OMCI_CONFIG_FILE, "ZString");
      attrTypeHash.put(PARENT_ME, "ZString");
      attrTypeHash.put(PARENT_GEN, "ZString");
      attrTypeHash.put(ONT_PHYSICAL_TRAP_ENABLE, "ZInteger");
      attrTypeHash.put(ONT_TRAP_ENABLE, "ZInteger");
      attrTypeHash.put(ONU_LINE_STATUS_TRAP_ENABLE, "ZInteger");
      
      attrTypeHash.put(AUTO_UPGRADE_ENABLE,     "ZInteger");
      attrTypeHash.put(USE_REG_ID,              "ZInteger");
      attrTypeHash.put(ONT_MODEL,               "ZString");
      attrTypeHash.put(ONT_VERSION,             "ZString");
      attrTypeHash.put(ONT_IMG_VERS_ACTIVE,     "ZString");
      attrTypeHash.put(ONT_IMG_VERS_STDBY,      "ZString");
      attrTypeHash.put(RX_PWR_MON,              "ZInteger");
      attrTypeHash.put(RX_PWR_HIGH_THR,         "ZInteger");
      attrTypeHash.put(RX_PWR_LOW_THR,          "ZInteger");
      attrTypeHash.put(DBA_STATUS_REPORTING,    "ZInteger");
   }


   /**
    * Constructs a blank, empty data object.
    */
   public CSGponOnuPhysicalData()
   {
      // Starts with an empty handle; the key attributes must be set on the handle before it is
      // used to identify an instance.
      super(new GponOnuPhysicalHandle(), NUM_ATTRIBUTES);
   }


   /**
    * Constructor takes a name handle which will store off and contain
    * all attributes needed to identify the instance of its occurrence.
    * This handle is used throughout the process to identify the instance
    * which is being manipulated.
    *
    * @param handle GponOnuPhysicalHandle, which contains the name and key attrs.
    */
   public CSGponOnuPhysicalData(GponOnuPhysicalHandle handle)
   {
      super(handle, NUM_ATTRIBUTES);
   }

   /**
    * copy constructor
    */
   public CSGponOnuPhysicalData(CSGponOnuPhysicalData data)
   {
      // Copying is left entirely to the superclass constructor; this class adds no fields of its
      // own.
      super(data);
   }

   /**
    * This method initializes all static data related to this class.
    * It is only called internally by methods that need to make use
    * of static, specifically named attributes of this class. For
    * instances of this class holding a list of various attribute
    * values, this method is never called.
    */
   protected void init()
   {
      super.init();
   }

   /**
    * This method provides logic for creating all the attributes specific
    * to this class. Internally, it will first call the parent class method
    * to make sure that the superclass's attributes get created first.
    */
   public void createAllAttributes()
   {
      // attrTypeHash is filled by the static initializer, so this branch only runs if that table
      // is null.
      if (attrTypeHash == null)
      {
         this.init();
      }

      // The superclass attributes are created first, and the attributes specific to this class are
      // added after them.
      super.createAllAttributes();

      // Create the attributes from the working hash table.
      //
      stdCreateAllAttributes(attrTypeHash);
   }

   /**
    * Accessor for getting the contents of the attribute.
    * @return ZString.
    */
   public ZString getSerialNoVendorId()
   {
      return((ZString) attrList.get(SERIAL_NO_VENDOR_ID_ATTR));
   }


   /**
    * Accessor for getting the contents of the attribute.
    * @return ZString.
    */
   public ZString getSerialNoVendorSpecific()
   {
      return((ZString) attrList.get(SERIAL_NO_VENDOR_SPECIFIC_ATTR));
   }


   /**
    * Accessor for getting the contents of the attribute.
    * @return ZString.
    */
   public ZString getSerialNoVendorSpecificHex()
   {
      return((ZString) attrList.get(SERIAL_NO_VENDOR_SPECIFIC_HEX_ATTR));
   }


   /**
    * Accessor for getting the contents of the attribute.
    * @return ZString.
    */
   public ZString getConfigPassword()
   {
      return((ZString) attrList.get(GPONONU_PASSWORD_ATTR));
   }


   /**
    * Accessor for getting the contents of the attribute.
    * @return ZInteger.
    */
   public ZInteger getAutoLearn()
   {
      return((ZInteger) attrList.get(AUTO_LEARN_ATTR));
   }


   /**
    * Accessor for getting the contents of the attribute.
    * @return ZInteger.
    */
   public ZInteger getPowerLevel()
   {
      return((ZInteger) attrList.get(POWER_LEVEL_ATTR));
   }


   /**
    * Accessor for getting the contents of the attribute.
    * @return ZInteger.
    */
   public ZInteger getUsBerInterval()
   {
      return((ZInteger) attrList.get(US_BER_INTERVAL_ATTR));
   }


   /**
    * Accessor for getting the contents of the attribute.
    * @return ZInteger.
    */
   public ZInteger getDsBerInterval()
   {
      return((ZInteger) attrList.get(DS_BER_INTERVAL_ATTR));
   }

   
   /***
    * Accessors for onu added status
    */
   public ZInteger getOnuAdded()
   {
      return((ZInteger) attrList.get(ONU_ADDED_ATTR));
   }

   public ZInteger getOntPhysicalTrapEnable() {
      return((ZInteger) attrList.get(ONT_PHYSICAL_TRAP_ENABLE));
   }

   public ZInteger getOntTrapEnable() {
      return((ZInteger) attrList.get(ONT_TRAP_ENABLE));
   }

   public ZInteger getOnuLineStatusTrapEnable() {
      return((ZInteger) attrList.get(ONU_LINE_STATUS_TRAP_ENABLE));
   }
   
   public ZInteger getAutoUpgradeEnable() {
      return((ZInteger) attrList.get(AUTO_UPGRADE_ENABLE));
   }
   
   /***
    * Accessors for ONT IP address
    */
   public ZIPAddress getOntIpAddress() {
      return((ZIPAddress) attrList.get(ONT_IP_ATTR));
   }

   /***
    * Accessors for ONT MAC address
    */
   public ZPhysAddress getOntMacAddress() {
      return((ZPhysAddress) attrList.get(ONT_MAC_ATTR));
   }

   /***
    * Accessors for useRegId
    */
   public ZInteger getRegId()
   {
      return((ZInteger) attrList.get(USE_REG_ID));
   }
   
   /***
    * Accessor for DBA Status Report status
    */   
   public ZInteger getDbaStatus()
   {
      return((ZInteger) attrList.get(DBA_STATUS_REPORTING));
   }
   
   /***
    * Accessor for Ont Model description - This is readonly value
    */
   public ZString getOntModel()
   {
      return((ZString) attrList.get(ONT_MODEL));
   }
   
    /***
    * Accessor for Ont version - This is readonly value
    */
   public ZString getOntVersion()
   {
      return((ZString) attrList.get(ONT_VERSION));
   }
   
      /***
    * Accessor for Ont active image version - This is readonly value
    */
   public ZString getOntImgVersActive()
   {
      return((ZString) attrList.get(ONT_IMG_VERS_ACTIVE));
   }
   
     
      /***
    * Accessor for Ont standby image version - This is readonly value
    */
   public ZString getOntImgVersStdby()
   {
      return((ZString) attrList.get(ONT_IMG_VERS_STDBY));
   }
   
    
   /***
    * Accessor for rx power monitoring
    */
   public ZInteger getRxPwrMonitor()
   {
      return((ZInteger) attrList.get(RX_PWR_MON));
   }
   
   /***
    * Accessor for high rx power threshold 
    */   
   public ZInteger getRxPwrHighThr()
   {
      return((ZInteger) attrList.get(RX_PWR_HIGH_THR));
   }
   
   /***
    * Accessor for low rx power threshold
    */   
   public ZInteger getRxPwrLowThr()
   {
      return((ZInteger) attrList.get(RX_PWR_LOW_THR));
   }
   
   /***
    * Accessor for lossOfSignal 
    */   
   public ZInteger getLossOfSignal()
   {
      return((ZInteger) attrList.get(LOSS_OF_SIGNAL));
   }
   
   /***
    * Accessor for outOfService
    */   
   public ZInteger getOutOfService()
   {
      return((ZInteger) attrList.get(OUT_OF_SERVICE));
   }
   
   /***
    * Accessor for rogueOnu
    */   
   public ZInteger getRogueOnu()
   {
      return((ZInteger) attrList.get(ROGUE_ONU));
   }
   
   /***
    * Accessor for rogueOnuRssi
    */   
   public ZInteger getRogueOnuRssi()
   {
      return((ZInteger) attrList.get(ROGUE_ONU_RSSI));
   }
   
   /***
    * Accessor for sgmiiGeLinkDown
    */   
   public ZInteger getSgmiiGeLinkDown()
   {
      return((ZInteger) attrList.get(SGMIIGE_LINK_DOWN));
   }
   
   /**
    * @param snmpTruthValue
    */
   public void setOnuAdded(int snmpTruthValue) {
      updateIntegerAttr(ONU_ADDED_ATTR, snmpTruthValue);
   }

   /**
    * @param enableDisable - 1 enable, 2 disable
    */
   public void setOntPhysicalTrapEnable(int enableDisable)
   { 
      updateIntegerAttr(ONT_PHYSICAL_TRAP_ENABLE, enableDisable);
   }

   /**
    * @param enableDisable - 1 enable, 2 disable
    */
   public void setOntTrapEnable(int enableDisable)
   { 
      updateIntegerAttr(ONT_TRAP_ENABLE, enableDisable);
   }

   /**
    * @param enableDisableAuto - 1 enable, 2 disable, 3 auto
    */
   public void setOnuLineStatusTrapEnable(int enableDisableAuto)
   { 
      updateIntegerAttr(ONU_LINE_STATUS_TRAP_ENABLE, enableDisableAuto);
   }
   
   /**
    * @param trueFalse - 1 on, 2 off
    */
   public void setAutoUpgradeEnable(int trueFalse)
   { 
      updateIntegerAttr(AUTO_UPGRADE_ENABLE, trueFalse);
   }
   
   /**
    * Accessor for getting the contents of the attribute.
    * @return ZString.
    */
   public ZString getOmciConfigFile()
   {
      return((ZString) attrList.get(OMCI_CONFIG_FILE));
   }

   /***
    * Accessor for getting parent ME profile name.
    */
   public ZString getParentMe()
   {
      // Reads by literal key; this string must stay equal to PARENT_ME, which setParentMe writes.
      return((ZString) attrList.get("meProfile"));
   }   
   
   /***
    * Accessor for getting parent generic profile name.
    */
   public ZString getParentGeneric()
   {
      // Reads by literal key; this string must stay equal to PARENT_GEN, which setParentGeneric
      // writes.
      return((ZString) attrList.get("genericProfile"));
   }   
     
   /**
    * This method uses the TL1 handler to populate the data element
    * being managed with values. It does this by accessing the TL1
    * command's parameters through the TL1 request object and getting
    * specific values required in the configuration data object's attributes.
    * If a special datatype was created, this method may want to use a
    * special accessor found in the TL1Response object.
    *
    * For all attributes in the data element, the standard conversion
    * routine may be used to save a lot of typing and assuming the
    * command provided all the data required and the attribute list
    * in both the template and the snapshot are identical.
    */
   public void setSerialNoVendorId(String zident)
   {
      updateStringAttr(SERIAL_NO_VENDOR_ID_ATTR, zident);
   }


   /**
    * This method uses the TL1 handler to populate the data element
    * being managed with values. It does this by accessing the TL1
    * command's parameters through the TL1 request object and getting
    * specific values required in the configuration data object's attributes.
    * If a special datatype was created, this method may want to use a
    * special accessor found in the TL1Response object.
    *
    * For all attributes in the data element, the standard conversion
    * routine may be used to save a lot of typing and assuming the
    * command provided all the data required and the attribute list
    * in both the template and the snapshot are identical.
    */
   public void setSerialNoVendorSpecific(String zident)
   {
      // Null or empty input is stored as "0", so the attribute never holds an empty serial number;
      // hasOmciOnt and calculateAndSetOntMacAddress both treat "0" as meaning no serial number.
      if(zident == null || zident.length() == 0) {
         zident = "0";
      }

      updateStringAttr(SERIAL_NO_VENDOR_SPECIFIC_ATTR, zident);
   }
   
   /**
    * Null, empty or "0" is stored as the plain string "0". Any other value is upper-cased and
    * left-padded with zeros to at least eight characters, so "1a2b" becomes "00001A2B". Longer
    * values are kept whole and are not truncated.
    */
   public void setSerialNoVendorSpecificHex(String zident)
   {
      if(zident == null || zident.length() == 0 || zident.equals("0")) {
         updateStringAttr(SERIAL_NO_VENDOR_SPECIFIC_HEX_ATTR, "0");
      } else {
         zident = zident.toUpperCase();
         while(zident.length() < 8) {
            zident = "0" + zident;
         }
         updateStringAttr(SERIAL_NO_VENDOR_SPECIFIC_HEX_ATTR, zident);
      }
   }

   /**
    * This method uses the TL1 handler to populate the data element
    * being managed with values. It does this by accessing the TL1
    * command's parameters through the TL1 request object and getting
    * specific values required in the configuration data object's attributes.
    * If a special datatype was created, this method may want to use a
    * special accessor found in the TL1Response object.
    *
    * For all attributes in the data element, the standard conversion
    * routine may be used to save a lot of typing and assuming the
    * command provided all the data required and the attribute list
    * in both the template and the snapshot are identical.
    */
   public void setConfigPassword(String zident)
   {
      updateStringAttr(GPONONU_PASSWORD_ATTR, zident);
   }


   /**
    * This method uses the TL1 handler to populate the data element
    * being managed with values. It does this by accessing the TL1
    * command's parameters through the TL1 request object and getting
    * specific values required in the configuration data object's attributes.
    * If a special datatype was created, this method may want to use a
    * special accessor found in the TL1Response object.
    *
    * For all attributes in the data element, the standard conversion
    * routine may be used to save a lot of typing and assuming the
    * command provided all the data required and the attribute list
    * in both the template and the snapshot are identical.
    */
   public void setAutoLearn(int zident)
   {
      updateIntegerAttr(AUTO_LEARN_ATTR, zident);
   }


   /**
    * This method uses the TL1 handler to populate the data element
    * being managed with values. It does this by accessing the TL1
    * command's parameters through the TL1 request object and getting
    * specific values required in the configuration data object's attributes.
    * If a special datatype was created, this method may want to use a
    * special accessor found in the TL1Response object.
    *
    * For all attributes in the data element, the standard conversion
    * routine may be used to save a lot of typing and assuming the
    * command provided all the data required and the attribute list
    * in both the template and the snapshot are identical.
    */
   public void setPowerLevel(int zident)
   {
      updateIntegerAttr(POWER_LEVEL_ATTR, zident);
   }


   /**
    * This method uses the TL1 handler to populate the data element
    * being managed with values. It does this by accessing the TL1
    * command's parameters through the TL1 request object and getting
    * specific values required in the configuration data object's attributes.
    * If a special datatype was created, this method may want to use a
    * special accessor found in the TL1Response object.
    *
    * For all attributes in the data element, the standard conversion
    * routine may be used to save a lot of typing and assuming the
    * command provided all the data required and the attribute list
    * in both the template and the snapshot are identical.
    */
   public void setUsBerInterval(int zident)
   {
      updateIntegerAttr(US_BER_INTERVAL_ATTR, zident);
   }


   /**
    * This method uses the TL1 handler to populate the data element
    * being managed with values. It does this by accessing the TL1
    * command's parameters through the TL1 request object and getting
    * specific values required in the configuration data object's attributes.
    * If a special datatype was created, this method may want to use a
    * special accessor found in the TL1Response object.
    *
    * For all attributes in the data element, the standard conversion
    * routine may be used to save a lot of typing and assuming the
    * command provided all the data required and the attribute list
    * in both the template and the snapshot are identical.
    */
   public void setDsBerInterval(int zident)
   {
      updateIntegerAttr(DS_BER_INTERVAL_ATTR, zident);
   }

   /**
    * This method uses the SNMP handler to populate the data element
    * being managed with values. It does this by accessing the SNMP
    * object's parameters through the SNMP request object and getting
    * specific values required in the configuration data object's attributes.
    *
    * For all attributes in the data element, the standard conversion
    * routine may be used to save a lot of typing and assuming the
    * object provided all the data required and the attribute list
    * in both the template and the snapshot are identical.
    */
    public void setOntIpAddress(String address) {
        updateIPAddressAttr(ONT_IP_ATTR, address);
    }

    /**
     * This method uses the SNMP handler to populate the data element
     * being managed with values. It does this by accessing the SNMP
     * object's parameters through the SNMP request object and getting
     * specific values required in the configuration data object's attributes.
     */
    public void setOntMacAddress(String address) {
        updatePhysAddressAttr(ONT_MAC_ATTR, address);
    }

    /**
     * Sets OMCI config file name
     */
    public void setOmciConfigFile(String filename) {
        updateStringAttr(OMCI_CONFIG_FILE, filename);
    }

    /**
     * Sets parent ME profile name.
     */
    public void setParentMe(String filename) {
        updateStringAttr(PARENT_ME, filename);
    }
    
    /**
     * Sets parent "generic" profile name.
     */
    public void setParentGeneric(String filename) {
        updateStringAttr(PARENT_GEN, filename);
    }
    
    /**
     * Sets the flag that specifies if the ONU uses the regID for authentication
     */
    public void setRegId(int useRegId) 
    {
       updateIntegerAttr(USE_REG_ID, useRegId);
    }
    
     /**
     * Sets the status of the ONT's DBA procedure
     */
    public void setDbaStatus(int dbaStatusReporting) 
    {
       updateIntegerAttr(DBA_STATUS_REPORTING, dbaStatusReporting);
    }
    
    /**
     * Sets the Ont Model 
     */
    public void setOntModel(String value) 
    {
       updateStringAttr(ONT_MODEL, value);
    }
    
    /**
     * Sets the version 
     */
    public void setOntVersion(String value) 
    {
       updateStringAttr(ONT_VERSION, value);
    }

     /**
     * Sets the active image version 
     */
    public void setOntImgVersActive(String value) 
    {
       updateStringAttr(ONT_IMG_VERS_ACTIVE, value);
    }

     /**
     * Sets the standby image version 
     */
    public void setOntImgVersStdby(String value) 
    {
       updateStringAttr(ONT_IMG_VERS_STDBY, value);
    }
    
     /**
     * Sets the rxPowerMonitor 
     */
    public void setRxPwrMonitor(int value) 
    {
       updateIntegerAttr(RX_PWR_MON, value);
    }
    
     /**
     * Sets the high power threshold 
     */
    public void setRxPwrHighThr(int value) 
    {
       updateIntegerAttr(RX_PWR_HIGH_THR, value);
    }
    
    /**
     * Sets the low power threshold 
     */
    public void setRxPwrLowThr(int value) 
    {
       updateIntegerAttr(RX_PWR_LOW_THR, value);
    }
    
    public void setLossOfSignal(int value) {
      updateIntegerAttr(LOSS_OF_SIGNAL, value);
    }
    
    public void setOutOfService(int value) {
      updateIntegerAttr(OUT_OF_SERVICE, value);
    }
    
    public void setRogueOnu(int value) {
      updateIntegerAttr(ROGUE_ONU, value);
    }
    
    public void setRogueOnuRssi(int value) {
      updateIntegerAttr(ROGUE_ONU_RSSI, value);
    }
    
    public void setSgmiGeLinkDown(int value) {
      updateIntegerAttr(SGMIIGE_LINK_DOWN, value);
    }
   
  /**
   * True when either an OMCI config file name is set, or both a real serial number (not blank and
   * not "0") and an ME profile name are set. The generic profile is not part of this check.
   */
  public boolean hasOmciOnt()
  {
    ZString omciConfigFile = getOmciConfigFile();
    ZString omciMeProf = getParentMe();
    ZString serialNum = getSerialNoVendorSpecific();
    // "0" counts as no serial number, which matches the value setSerialNoVendorSpecific stores for
    // null or empty input.
    boolean hasSerialNum = serialNum != null &&
                              serialNum.getCurrentValue().length() > 0 &&
                              !serialNum.getCurrentValue().equals("0");
    
    if((hasSerialNum && omciMeProf != null && omciMeProf.getCurrentValue().length() > 0) ||
        (omciConfigFile != null && omciConfigFile.getCurrentValue().length() > 0))
    {
      return true;
    }
    else
    {
      return false;
    }
  }
  
  /**
   * Builds the ONT MAC address only when the vendor ID is exactly "ZNTS"; for any other vendor, or
   * a null vendor attribute, the MAC attribute is left as it was. A blank or "0" serial number
   * clears the MAC to an empty string instead of computing one.
   */
  public void calculateAndSetOntMacAddress()
  {
    ZString zVendor = getSerialNoVendorId();
    if(zVendor != null && zVendor.getCurrentValue().equals("ZNTS"))
    {
      ZString zSN = getSerialNoVendorSpecific();
      if(zSN == null || zSN.getCurrentValue().length() == 0 || zSN.getCurrentValue().equals("0"))
      {
        // An empty string is what this method stores to mean there is no MAC address.
        this.setOntMacAddress("");
      }
      else
      {
        try
        {
          // Determine the hex string for the serial number.
          long serialNum = Long.parseLong(zSN.getCurrentValue());
          String snHexString = Long.toHexString(serialNum);
          
          // Pad or truncate to exactly six hex characters.
          snHexString = this.makeNumStringSixChars(snHexString);
  
          // The first three octets are fixed; only the last three come from the serial number, so
          // two serials that share their low 24 bits give the same MAC.
          StringBuffer buf = new StringBuffer(20);
          buf.append("00:01:47:");
          buf.append(snHexString.charAt(0));
          buf.append(snHexString.charAt(1));
          buf.append(':');
          buf.append(snHexString.charAt(2));
          buf.append(snHexString.charAt(3));
          buf.append(':');
          buf.append(snHexString.charAt(4));
          buf.append(snHexString.charAt(5));
          
          this.setOntMacAddress(buf.toString());
        }
        catch(Exception e)
        {
          // This message calls getName() on the handle, so it assumes the name attribute is set by
          // the time a MAC is calculated.
          Debug.trace("ConfigService", 1, "Unable to calculate MAC address for SN=" + this.getSerialNoVendorSpecific().getCurrentValue() + " on " + this.getName().getCurrentValue());
          Debug.katch("ConfigService", e);
        }
      }
    }
  }

  /**
   * Always returns exactly six characters, so the six charAt calls in calculateAndSetOntMacAddress
   * cannot go out of range. Longer input keeps only the last six characters, for example
   * "1abcdef0" becomes "bcdef0". Shorter input is left-padded with zeros, so "ff" becomes
   * "0000ff". Null or empty input gives "000000".
   */
  private String makeNumStringSixChars(String numString)
  {
    if(numString == null)
      return "000000";

    int strLength = numString.length();
    
    if(strLength > 6)
    {
      return numString.substring(numString.length() - 6);
    }
    else if(strLength == 6)
    {
      return numString;
    }
    else if(strLength == 5)
    {
      return "0" + numString;
    }
    else if(strLength == 4)
    {
      return "00" + numString;
    }
    else if(strLength == 3)
    {
      return "000" + numString;
    }
    else if(strLength == 2)
    {
      return "0000" + numString;
    }
    else if(strLength == 1)
    {
      return "00000" + numString;
    }
    else
    {
      return "000000";
    }
  }
  
  /**
    * This method extracts the data from a TL1 custom datatype
    * into the managed data object in this instance of data.
    */
   public void extractFromAttrList(Hashtable valueHash,
                                   boolean clearAttrList)
   {
      if (attrTypeHash == null)
      {
         this.init();
      }

      // The superclass attributes are extracted first, then the ones in this class's own type
      // table.
      super.extractFromAttrList(valueHash, clearAttrList);

      // Extract the attributes from the working hash table.
      //
      stdExtractFromAttrList(valueHash, attrTypeHash, false);
   }


   /**
    * This is a very important method to implement.  It allows the
    * data object passed to this CorbaRequest Class to be sent to
    * the target (the BL and ultimately the DPPs). If this
    * method is not implemented, strange NullPointerExceptions
    * could happen.  It is used as a factory to create one of BL's
    * which go along with this data object.  For example, this class
    * CSGponOnuPhysicalData would need a CSGponOnuPhysicalBL
    * created.
    */
   protected CSBLOper createBL()
   {
      // Each data class pairs with its own BL class; the returned object is cast to CSBLOper, the
      // base type the framework expects.
      return (CSBLOper) new CSGponOnuPhysicalBL();
   }
    
   /**
    * This needs to be in every data object in order for it to work
    * correctly in the struct factory.  It simply returns a copy of
    * the data.
    */
   public Object clone()
   {
      // Returns a new object built by the copy constructor, so the result has the same runtime
      // type as this object.
      return new CSGponOnuPhysicalData(this);
   }


}
