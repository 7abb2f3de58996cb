package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.TrapVarBindsHandle;
import com.dorvovan.zms.common.types.ZSimpleBitSet;
import com.dorvovan.zms.common.types.ZSimpleString;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Fault Service Trap Varbinds Data class. This class is extended from FSEntityData base class.
 * Its a wrapper class which has all the varbinds as attributes.
 */

public class FSTrapVarBindsData extends FSEntityData {
	
	static final long serialVersionUID = 6625725765750895579L;
	
	private static final transient int NUM_ATTRIBUTES = 60;

	// trap vars
	public static final String UPTIME_ATTR                              	= "uptime";
	public static final String TRAP_OID_ATTR                            	= "snmpTrapOID";
	public static final String DESTINATION_ATTR                         	= "dorvovanTrapsDestination";
	public static final String SEQUENCE_NUM_ATTR                        	= "dorvovanTrapsSequenceNumber";
	public static final String TRAP_FLAGS_ATTR                          	= "dorvovanTrapFlags";
	public static final String TRAP_SEVERITY_ATTR                       	= "dorvovanTrapsSeverity";
	public static final String PROVIDER_ID_ATTR                         	= "dorvovanTrapProviderId";
	public static final String ALARM_ACTION_ATTR                        	= "dorvovanTrapAlarmAction";
	public static final String SHELF_ID_ATTR                            	= "dorvovanTrapShelf";
	public static final String SLOT_ID_ATTR                             	= "dorvovanTrapSlot";
	public static final String PORT_ID_ATTR                             	= "dorvovanTrapPort";
	public static final String SUBPORT_ID_ATTR                          	= "dorvovanTrapSubPort";
	public static final String PORT_INDEX_ATTR                          	= "pportIndex";
	public static final String SUBPORT_INDEX_ATTR                       	= "subportIndex";
	public static final String IFINDEX_ATTR                             	= "ifIndex";
	public static final String IF_ADMIN_STATUS_ATTR                     	= "ifAdminStatus";
	public static final String IF_OPER_STATUS_ATTR                      	= "ifOperStatus";
	public static final String SHELF_STATUS_ATTR                        	= "dorvovanShelfStatus";
	public static final String CARD_STATUS_ATTR                         	= "dorvovanCardStatus";
	public static final String LINE_STATUS_ATTR                         	= "dorvovanLineStatus";
	public static final String FAN_STATUS_ATTR                          	= "sechtor100FanOperationalStatus";
	public static final String DEPRECATED_FAN_STATUS_ATTR               	= "s100FanOperationalStatus";
	public static final String THERMOA_STATUS_ATTR                      	= "sechtor100ThermoAOperationalStatus";
	public static final String DEPRECATED_THERMOA_STATUS_ATTR           	= "s100ThermoAOperationalStatus";
	public static final String THERMOB_STATUS_ATTR                      	= "sechtor100ThermoBOperationalStatus";
	public static final String DEPRECATED_THERMOB_STATUS_ATTR           	= "s100ThermoBOperationalStatus";
	public static final String AAL2_VPI_ATTR                            	= "aal2vpi";
	public static final String AAL2_VCI_ATTR                            	= "aal2Vci";
	public static final String ATM_VPI_ATTR                             	= "atmVpi";
	public static final String ATM_VCI_ATTR                             	= "atmVci";
	public static final String ATM_VPL_VPI_ATTR                         	= "atmVplVpi";
	public static final String SUBVOICE_AAL2_CID_ATTR                   	= "subVoiceAal2Cid";
	public static final String IP_IF_VPI_ATTR                           	= "ipIfVpi";
	public static final String IP_IF_VCI_ATTR                           	= "ipIfVci";
	public static final String IP_IF_ADDR_ATTR                          	= "ipIfAddr";
	public static final String IP_IF_LGID_ATTR                          	= "ipIfLgId";
	public static final String V52_IG_OPER_STATUS_ATTR                  	= "v52IgOperationalStatus";
	public static final String V52_CCHANNEL_STATUS_ATTR                 	= "v52CChannelStatus";
	public static final String V52_CPATH_OPER_STATUS_ATTR               	= "v52CPathOperStatus";
	public static final String GR303_IG_OPER_STATUS_ATTR                	= "igOperationalStatus";
	public static final String GR303_IG_TMC_PRIMARY_STATE_ATTR          	= "igControlChannelTmcPrimarySvcState";
	public static final String GR303_IG_TMC_SECONDARY_STATE_ATTR        	= "igControlChannelTmcSecondarySvcState";
	public static final String GR303_IG_EOC_PRIMARY_STATE_ATTR          	= "igControlChannelEocPrimarySvcState";
	public static final String GR303_IG_EOC_SECONDARY_STATE_ATTR        	= "igControlChannelEocSecondarySvcState";
	public static final String GR303_IG_CRV_OPER_STATUS_ATTR            	= "igCrvOperStatus";
	public static final String GR303_IG_CRV_TMC_STATE_ATTR              	= "igCrvTmcState";
	public static final String DSX3_LINE_STATUS_ATTR                    	= "dsx3LineStatus";
	public static final String CSS_PRIORITY_ATTR                        	= "dorvovanConfigSyncPriority";
	public static final String CSS_ACTION_ATTR                          	= "dorvovanConfigSyncAction";

	public static final String CARD_TYPE_ATTR                           	= "cardDorvovanType";
	public static final String CARD_INTERFACE_TYPE_ATTR                 	= "cardInterfaceType";
	public static final String IFTYPE_ATTR                              	= "dorvovanTrapPortType";
	public static final String IFTYPE_EXTENSION_ATTR                    	= "dorvovanTrapPortTypeExtension";
	public static final String IMA_ALARM_TYPE_ATTR                      	= "imaAlarmType";
	public static final String TRAP_ALARM_TYPE_ID_ATTR                  	= "dorvovanTrapAlarmId";
	public static final String BOND_GROUP__ATTR                         	= "imaAlarmType";
	public static final String IMA_ALARM_STATUS_ATTR                    	= "imaAlarmStatus";
	public static final String ATM_VPL_OPER_STATUS_ATTR                 	= "atmVplOperStatus";
	public static final String ATM_VCL_OPER_STATUS_ATTR                 	= "atmVclOperStatus";

	public static final String EXTERNAL_RELAY_STATE_ATTR                	= "dorvovanExternalRelayState";
	public static final String EXTERNAL_RELAY_NAME_ATTR                 	= "dorvovanExternalRelayName";
	public static final String CARD_SERVICE_STATUS_ATTR                 	= "cardServiceStatus";
	public static final String ATMIF_TC_ALARM_STATE_ATTR                	= "atmInterfaceTCAlarmState";
	public static final String ATMIF_DS3_PLCP_ALARM_STATE_ATTR          	= "atmInterfaceDs3PlcpAlarmState";

	public static final String SONET_LINE_CURRENT_STATUS_ATTR           	= "sonetLineCurrentStatus";
	public static final String SONET_SECTION_CURRENT_STATUS_ATTR        	= "sonetSectionCurrentStatus";
	public static final String SONET_PATH_CURRENT_STATUS_ATTR           	= "sonetPathCurrentStatus";

	public static final String CARD_MEMORY_STATUS_ATTR                  	= "cardMemStatus";

	public static final String ADSL_ATUC_CURR_STATUS_ATTR               	= "adslAtucCurrStatus";

	public static final String BULK_STATS_SYSTEM_OPER_STATUS_ATTR       	= "dorvovanBulkStatsSystemOperStatus";
	public static final String CARD_VERSION_ATTR				            = "cardVersion";
	public static final String BLOCK_CLI_ATTR				                = "dorvovanZmsBlockCli";
	public static final String DSL_LINE_ALARM_STATUS_ATTR                	= "dorvovanDslLineAlarmStatus";
	public static final String DORVOVAN_FLASH_CARD_STATUS_CHANGE_ATTR      	= "dorvovanFlashCardStatusChange";
	public static final String AAL2_ELCP_IG_OPER_STATUS_ATTR             	= "aal2ElcpIgOperStatus";
	public static final String ZRG_BATTERY_RELAY_STATUS_ATTR             	= "zrgBatteryRelayStatus";
	public static final String ADSL_ATUC_MIN_TX_THRESHOLD_ATTR           	= "dorvovanAdslAtucMinTxThreshAlarm";
	public static final String ADSL_ATUR_MIN_TX_THRESHOLD_ATTR           	= "dorvovanAdslAturMinTxThreshAlarm";
	public static final String ADSL_ATUC_CURR_TX_RATE_ATTR               	= "adslAtucChanCurrTxRate";
	public static final String ADSL_ATUR_CURR_TX_RATE_ATTR               	= "adslAturChanCurrTxRate";

	public static final String IPD_FAN_STATUS_ATTR                       	= "mumStaFanState";
	public static final String ZNID_SERIAL_NUMBER_ATTR                       = "znidSerialNumber";
	public static final String ZNID_BATTERY_STATUS_ATTR                   	= "znidBatteryStatus";
	// SysMon Trap Attrs
	public static final String SYSMON_ALARM_TYPE_ATTR                       = "zhnSysMonAlarmType";
	public static final String SYSMON_SEVERITY_ATTR                         = "zhnSysMonAlarmSeverity";
	public static final String SYSMON_INTERFACE_NAME_ATTR                   = "zhnSysMonAlarmInterfaceName";

	// GPON attributes
	public static final String OMCI_CLASS_ID            = "omciClassId";
	public static final String OMCI_ALARM_ID            = "omciAlarmId";
	public static final String OMCI_ENTITY_ID           = "omciEntityId";
	public static final String OMCI_CLASS_STRING        = "OmciClassString";
	public static final String OMCI_ALARM_STRING        = "omciAlarmString";

	public static final String  OMCI_SN_VENDOR_ID_ATTR = "dorvovanGponOltOnuConfigSerialNoVendorId";
	public static final String  OMCI_SN_VENDOR_SPECIFIC_ATTR = "dorvovanGponOltOnuConfigSerialNoVendorSpecific";
	public static final String  ONU_LINE_STATUS_ATTR = "dorvovanGponOnuStatusWord";
	public static final String	OLT_OPTIC_ALARMS_ATTR = "dorvovanGponOltOpticAlarms";
	public static final String	OLT_STATUS_WORD_ATTR = "dorvovanGponOltStatusWord";

	public static final String  BRIDGE_LOOP_DETECTED_ATTR = "bridgeLoopDetection";
	public static final String  IF_ALIAS_ATTR = "ifAlias";

	//////////////////////////////////////////////////////////////////////////////////////////////////
	// Data user related methods
	//////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Constructor
     */
	public FSTrapVarBindsData() {
        // tell base class to create the handle here
        super(new TrapVarBindsHandle(), NUM_ATTRIBUTES);
	}

    /**
     * The following are not used
     */
    protected void init() {
    }
	
    /**
     * Not used.
     */
    public void createAllAttributes() {
    }

    /**
     * Not used.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
    }
    
    /**
     * Put the attrList values into a Hashtable keyed by their full attribute names.
     */
    public Hashtable makeDataAttrList() {
		// Keys of the result are the full stored names including the instance, such as
		// "ifIndex.12". The keys are not the base names used inside attrList. Every attrList value
		// must be a ZSimpleString or the cast throws.
		Hashtable ht = new Hashtable();
        Enumeration e = attrList.keys();
        while(e.hasMoreElements()) {
            String name = (String)e.nextElement();
            ZSimpleString zvalue = getValue(name);
            ht.put(zvalue.getAttrName(), zvalue.getCurrentValue());
        }
		return ht;
	}

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Utility methods
    //////////////////////////////////////////////////////////////////////////////////////////////////

    protected void updateStringAttr(String attr, String value) {
        // Varbinds are keyed by the name before the first dot, so "ifIndex.12" is stored under
        // "ifIndex". The full name is kept on the value so the OID instance can be recovered
        // later. A leading dot (index 0) or no dot uses the whole name as the key.
        String key = null;
        int index = attr.indexOf('.');
        if (index > 0) {
            key = attr.substring(0, index);
        } else {
            key = attr;
        }
        // A second varbind with the same base name does not add an entry. It overwrites both the
        // full name and the value of the existing one, so only the last occurrence survives.
        ZSimpleString ref = (ZSimpleString)attrList.get(key);
        if (ref == null) {
            ref = new ZSimpleString(attr);
            ref.setCurrentValue(value);
            attrList.put(key, ref);
        } else {
            ref.setAttrName(attr);
            ref.setCurrentValue(value);
        }
    }

    public String toString() {
        // Prints base keys with their values, comma-separated, in Hashtable iteration order, which
        // is unspecified. An empty list yields "".
        Enumeration keys = attrList.keys();
        StringBuffer buffer = new StringBuffer(1024);
        while (keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            String value = ((ZSimpleString)attrList.get(key)).getCurrentValue();
            buffer.append(key + "=" + value + ",");
        }
        // This removes the trailing comma. The length check keeps an empty buffer from throwing.
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length()-1);
        }
        return buffer.toString();
    }

    /**
     * An exact key is tried first. If there is no exact match, a dotted name such as "ifIndex.12"
     * falls back to its base key "ifIndex". The instance part of the request is not compared, so
     * any stored instance of that base is returned.
     */
    public ZSimpleString getValue(String name) {
        ZSimpleString value = (ZSimpleString)attrList.get(name);
        if (value == null) {
            int index = name.indexOf('.');
            if (index > 0) {
                value = (ZSimpleString)attrList.get(name.substring(0, index));
            }
        }
        return value;
    }

    public void setValue(String name, String value) {
        updateStringAttr(name, value);
    }

    /**
     * Gets the OID instance as ZSimpleString. Gets the first instance if it has more than one
     * instance.
     * @param name attribute name.
     * @return OID instance as ZSimpleString.
     */
    public ZSimpleString getOIDInstance(String name) {
        ZSimpleString zvalue = null;
        String oidInst = getOIDInstanceAsString(name);
        if (oidInst != null) {
            // The returned object carries the requested name and holds the instance text, not the
            // varbind's value. It is a new object, so changing it does not touch attrList.
            zvalue = new ZSimpleString(name);
            zvalue.setCurrentValue(oidInst);
        }
        return zvalue;
    }

    /**
     * Get attribute value as string.
     * @param name name of the attribute.
     * @return string value of the attribute. Returns null if there is no such attribute.
     */
    public String getValueAsString(String name) {
        String str = null;
        try {
            // A missing attribute gives null, not an exception. Callers that parse the result hit
            // NumberFormatException on null and fall back to their default.
            ZSimpleString zStr = getValue(name);
            if (zStr != null) {
                str = zStr.getCurrentValue();
            }
        } catch (Exception e) {
            // ignore
        }
        return str;
    }

    /**
     * Get the OID instance. Gets the first instance if it has more than one instance.
     * @param name attribute name.
     * @return OID instance. Returns null if there is no instance.
     */
    public String getOIDInstanceAsString(String name) {
        String str = null;
        try {
            // Everything after the first dot of the stored full name is the instance. For
            // "atmVclOperStatus.5.0.35" this gives "5.0.35". A name with no dot returns null, and
            // a missing attribute throws NPE, which is swallowed and also returns null.
            String attrName = getValue(name).getAttrName();
            int index = attrName.indexOf('.');
            if (index > 0) {
                str = attrName.substring(index+1);
            }
        } catch (Exception e) {
            // ignore
        }
        return str;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Get attribute(s) from 'rawdata' attrList.
    //////////////////////////////////////////////////////////////////////////////////////////////////

    public long getUptime() {
        // The same parse-or-default pattern recurs in the getters below. A missing, empty or
        // non-numeric value returns the default, usually 0. That default cannot be told apart from
        // a real 0.
        long value = 0;
        try {
            value = Long.parseLong(getValueAsString(UPTIME_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public String getTrapOID() {
        return getValueAsString(TRAP_OID_ATTR);
    }

    public int getShelfId() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(SHELF_ID_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getSlotId() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(SLOT_ID_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getPortId() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(PORT_ID_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getSubPortId() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(SUBPORT_ID_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getProviderId() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(PROVIDER_ID_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
     * Get the trap severity. SysMon traps have severity in the enterprise varbind indicated by 
     * zhnSysMonAlarmSeverity. Make it compatible with the same scheme as other severity codes
     * by swapping the values 1 and 3.
     * @return trap severity
     */
    public int getTrapSeverity() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(TRAP_SEVERITY_ATTR));
        } catch (Exception e) {
            // ignore
        }
        // A zero here means the standard severity varbind was missing, unparsable or literally
        // zero. Only in that case is the SysMon severity consulted.
        if ( value == 0 ){
            try {
                value = Integer.parseInt(getValueAsString(SYSMON_SEVERITY_ATTR));
            } catch (Exception e) {
                // ignore
            }
            // The SysMon scale has 1 and 3 reversed compared with the other severity codes, so
            // those two values are swapped and every other value passes through. For example,
            // SysMon 1 returns 3 and SysMon 2 returns 2. The swap also runs when both varbinds are
            // missing, which leaves 0 unchanged.
            if (value == 1){
                value = 3;
            }else if (value == 3){
                value = 1;
            }
        }
        return value;
    }

    public int getPortIndex() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(PORT_INDEX_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getSubPortIndex() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(SUBPORT_INDEX_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
     * Get the ifIndex value. For most cases it will come from ifIndex variable. If ifIndex is
     * missing or not a number, it is taken from the OID instance of other varbinds.
     * @return ifIndex.
     */
    public int getIfIndex() {
        int value = 0;
        // The fallbacks below run only when this parse throws, that is, when ifIndex is absent or
        // not a number. A present ifIndex of 0 is returned as 0 without trying the other sources.
        try {
            value = Integer.parseInt(getValueAsString(IFINDEX_ATTR));
        } catch (Exception e) {
            // Inside the catch, value is still 0, so the first fallback always runs. Each later
            // source is tried only while the result is still 0. The order is SONET line, path,
            // section, then ATM VCL, ELCP IG, then ifAlias. The first non-zero source wins.
            if (value == 0) value = getIfIndexFromSonetStatus(SONET_LINE_CURRENT_STATUS_ATTR);
            if (value == 0) value = getIfIndexFromSonetStatus(SONET_PATH_CURRENT_STATUS_ATTR);
            if (value == 0) value = getIfIndexFromSonetStatus(SONET_SECTION_CURRENT_STATUS_ATTR);
            if (value == 0) value = getIfIndexFromOperStatus(ATM_VCL_OPER_STATUS_ATTR);
            if (value == 0) value = getIfIndexFromOperStatus(AAL2_ELCP_IG_OPER_STATUS_ATTR);
            if (value == 0) value = getIfIndexFromIfAlias(IF_ALIAS_ATTR);
        }
        return value;
    }

    public int getIfAdminStatus() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(IF_ADMIN_STATUS_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getIfOperStatus() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(IF_OPER_STATUS_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getShelfStatus() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(SHELF_STATUS_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }
    
    public int getCardStatus() {
        int value = 0;
        try {
			value = Integer.parseInt(getValueAsString(CARD_STATUS_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }
    
    /**
     * Stored through the same keying as incoming varbinds, so this overwrites any received alarm
     * action.
     */
    public void setAlarmAction(int value) {
        updateStringAttr(ALARM_ACTION_ATTR, String.valueOf(value));
    }
    
    public int getAlarmAction() {
        // Defaults to 1 rather than 0 when the varbind is missing or unparsable, and getLineStatus
        // depends on that default.
        int alarmAction = 1;
        try {
            alarmAction = Integer.parseInt(getValueAsString(ALARM_ACTION_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return alarmAction;
    }

    /**
     * Get the line status. The line status is only read when the alarm action is 1;
     * otherwise 0 is returned.
     * @return line status. 
     */
    public int getLineStatus() {
        int value = 0;
        try {
            // The line status is parsed only while the alarm action reads 1. Because
            // getAlarmAction defaults to 1, a trap without an alarm-action varbind still has its
            // line status read.
            if (getAlarmAction() == 1) {
                value = Integer.parseInt(getValueAsString(LINE_STATUS_ATTR));
            }
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
     * Checks the ONU DyingGasp bit (mask 0x08) in the second byte of the ONU status.
     * @return Returns true if the ONU DyingGasp is set otherwise false.
     */
    public boolean isOnuDyingGaspBitSet() {
        int secondByteValue = 0;
        try{
            // The status word is read as space-separated hex bytes. The second byte lies between
            // the first and second spaces. For "00 08 00 00" the second byte is 0x08, so this
            // method returns true. Fewer than two spaces, a null value or non-hex text logs
            // through Debug.katch and returns false.
            String statusStr = getValueAsString(ONU_LINE_STATUS_ATTR).trim();
            int firstSpace = statusStr.indexOf(" ");
            int secondSpace = statusStr.indexOf(" ", (firstSpace + 1));        
            String secondByte = statusStr.substring(firstSpace + 1, secondSpace);
            secondByteValue = Integer.valueOf(secondByte.trim(), 16).intValue();

            // check for only that bit; other bits may be set too
            int mask = 0x08;
            if ((secondByteValue & mask) > 0) {
                return true;
            } else {
                return false;
            }
		} catch (Exception e) {
			Debug.katch("FaultService", e);
		}     
        return false;
    }

    /**
     * Checks the ONU InActive bit (mask 0x40) in the first byte of the ONU status.
     * @return Returns true if the ONU InActive is set otherwise false.
     */
    public boolean isOnuInactiveBitSet() {
        int firstByteValue = 0;
        try{
            // The first byte is the text before the first space. For "40 00 00 00" it is 0x40 and
            // the bit is set. With no space, substring(0, -1) throws and false is returned.
            String statusStr = getValueAsString(ONU_LINE_STATUS_ATTR).trim();
            int firstSpace = statusStr.indexOf(" ");
            String firstByte = statusStr.substring(0, firstSpace);
            firstByteValue = Integer.valueOf(firstByte.trim(), 16).intValue();

            // check for only that bit; other bits may be set too
            int mask = 0x40;
            if ((firstByteValue & mask) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }

    /**
     * Checks the excessive bip errors with ONU disabled bit (mask 0x20) in the third byte of the
     * ONU status.
     * @return Returns true if the ONU excessive bip errors with OnuDisabled bit is set otherwise false.
     */
    public boolean isExcessiveBipErrorsOnuDisabledBitSet() {
        int thirdByteValue = 0;
        try{
            // The third byte lies between the second and third spaces, so at least four tokens are
            // required. A three-byte word such as "00 00 20" throws and reads as false.
            String statusStr = getValueAsString(ONU_LINE_STATUS_ATTR).trim();
            int firstSpace = statusStr.indexOf(" ");
            int secondSpace = statusStr.indexOf(" ", (firstSpace + 1));
            int thirdSpace = statusStr.indexOf(" ", (secondSpace + 1));
            String thirdByte = statusStr.substring(secondSpace + 1, thirdSpace);
            thirdByteValue = Integer.valueOf(thirdByte.trim(), 16).intValue();

            // check for only that bit; other bits may be set too
            int mask = 0x20;
            if ((thirdByteValue & mask) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }


    /**
     * Checks the excessive bip errors bit (mask 0x10) in the third byte of the ONU status.
     * @return Returns true if the ONU excessive bip errors bit is set otherwise false.
     */
    public boolean isExcessiveBipErrorsBitSet() {
        int thirdByteValue = 0;
        try{
            String statusStr = getValueAsString(ONU_LINE_STATUS_ATTR).trim();
            int firstSpace = statusStr.indexOf(" ");
            int secondSpace = statusStr.indexOf(" ", (firstSpace + 1));
            int thirdSpace = statusStr.indexOf(" ", (secondSpace + 1));
            String thirdByte = statusStr.substring(secondSpace + 1, thirdSpace);
            thirdByteValue = Integer.valueOf(thirdByte.trim(), 16).intValue();

            // check for only that bit; other bits may be set too
            int mask = 0x10;
            if ((thirdByteValue & mask) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }

    /**
     * Checks the UsRxPowerErrorOnuDisabled bit
     * @return Returns true if UsRxPowerErrorOnuDisabled is set otherwise false.
     */
    public boolean isUsRxPowerErrorOnuDisabledBitSet() {
        int thirdByteValue = 0;
        try{
            String statusStr = getValueAsString(ONU_LINE_STATUS_ATTR).trim();
            int firstSpace = statusStr.indexOf(" ");
            int secondSpace = statusStr.indexOf(" ", (firstSpace + 1));
            int thirdSpace = statusStr.indexOf(" ", (secondSpace + 1));
            String thirdByte = statusStr.substring(secondSpace + 1, thirdSpace);
            thirdByteValue = Integer.valueOf(thirdByte.trim(), 16).intValue();

            // check for only that bit; other bits may be set too
            int mask = 0x08;
            if ((thirdByteValue & mask) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }

    /**
     * Checks the UsRxPowerErrorOnuNotDisabled bit
     * @return Returns true if UsRxPowerErrorOnuNotDisabled is set otherwise false.
     */
    public boolean isUsRxPowerErrorOnuNotDisabledBitSet() {
        int thirdByteValue = 0;
        try{
            String statusStr = getValueAsString(ONU_LINE_STATUS_ATTR).trim();
            int firstSpace = statusStr.indexOf(" ");
            int secondSpace = statusStr.indexOf(" ", (firstSpace + 1));
            int thirdSpace = statusStr.indexOf(" ", (secondSpace + 1));
            String thirdByte = statusStr.substring(secondSpace + 1, thirdSpace);
            thirdByteValue = Integer.valueOf(thirdByte.trim(), 16).intValue();

            // check for only that bit; other bits may be set too
            int mask = 0x04;
            if ((thirdByteValue & mask) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }

    /**
     * The 8th bit of the Monitor Status is the TemP high bit which is in the third byte.
     * This method checks the third byte for the bit value.
     * @return Returns true if the TEMP_HIGH is set otherwise false.
     */
    public boolean isTempHighBitSet() {
        int thirdByteValue = 0;
        try{
            // Same layout as the ONU word: the third space-separated hex byte, needing at least
            // four tokens. Each is*BitSet method on this attribute tests one mask of that byte,
            // from 0x80 down to 0x01.
            String statusStr = getValueAsString(OLT_OPTIC_ALARMS_ATTR).trim();
            int firstSpace = statusStr.indexOf(" ");
            int secondSpace = statusStr.indexOf(" ", (firstSpace + 1));
            int thirdSpace = statusStr.indexOf(" ", (secondSpace + 1));
            String thirdByte = statusStr.substring(secondSpace + 1, thirdSpace);
            thirdByteValue = Integer.valueOf(thirdByte.trim(), 16).intValue();

            // check for only that bit; other bits may be set too
            int mask = 0x80;
            if ((thirdByteValue & mask) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }

    /**
     * The 7th bit of the Monitor Status is the TemP low bit which is in the third byte.
     * This method checks the third byte for the bit value.
     * @return Returns true if the TEMP_LOW is set otherwise false.
     */
    public boolean isTempLowBitSet() {
        int thirdByteValue = 0;
        try{
            String statusStr = getValueAsString(OLT_OPTIC_ALARMS_ATTR).trim();
            int firstSpace = statusStr.indexOf(" ");
            int secondSpace = statusStr.indexOf(" ", (firstSpace + 1));
            int thirdSpace = statusStr.indexOf(" ", (secondSpace + 1));
            String thirdByte = statusStr.substring(secondSpace + 1, thirdSpace);
            thirdByteValue = Integer.valueOf(thirdByte.trim(), 16).intValue();

            // check for only that bit; other bits may be set too
            int mask = 0x40;
            if ((thirdByteValue & mask) > 0) {
                return true;
            }
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }

    /**
     * The 6th bit of the Monitor Status is the VCC high bit which is in the third byte.
     * This method checks the third byte for the bit value.
     * @return Returns true if the VCC_HIGH is set otherwise false.
     */
    public boolean isVccHighBitSet() {
        int thirdByteValue = 0;
        try{
            String statusStr = getValueAsString(OLT_OPTIC_ALARMS_ATTR).trim();
            int firstSpace = statusStr.indexOf(" ");
            int secondSpace = statusStr.indexOf(" ", (firstSpace + 1));
            int thirdSpace = statusStr.indexOf(" ", (secondSpace + 1));
            String thirdByte = statusStr.substring(secondSpace + 1, thirdSpace);
            thirdByteValue = Integer.valueOf(thirdByte.trim(), 16).intValue();

            // check for only that bit; other bits may be set too
            int mask = 0x20;
            if ((thirdByteValue & mask) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }

    /**
     * The 5th bit of the Monitor Status is the VCC low bit which is in the third byte.
     * This method checks the third byte for the bit value.
     * @return Returns true if the VCC_LOW is set otherwise false.
     */
    public boolean isVccLowBitSet() {
        int thirdByteValue = 0;
        try{
            String statusStr = getValueAsString(OLT_OPTIC_ALARMS_ATTR).trim();
            int firstSpace = statusStr.indexOf(" ");
            int secondSpace = statusStr.indexOf(" ", (firstSpace + 1));
            int thirdSpace = statusStr.indexOf(" ", (secondSpace + 1));
            String thirdByte = statusStr.substring(secondSpace + 1, thirdSpace);
            thirdByteValue = Integer.valueOf(thirdByte.trim(), 16).intValue();

            // check for only that bit; other bits may be set too
            int mask = 0x10;
            if ((thirdByteValue & mask) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }

    /**
     * The 4th bit of the Monitor Status is the bias high bit which is in the third byte.
     * This method checks the third byte for the bit value.
     * @return Returns true if the TX_BIAS_HIGH is set otherwise false.
     */
    public boolean isTxBiasHighBitSet() {
        int thirdByteValue = 0;
        try{
            String statusStr = getValueAsString(OLT_OPTIC_ALARMS_ATTR).trim();
            int firstSpace = statusStr.indexOf(" ");
            int secondSpace = statusStr.indexOf(" ", (firstSpace + 1));
            int thirdSpace = statusStr.indexOf(" ", (secondSpace + 1));
            String thirdByte = statusStr.substring(secondSpace + 1, thirdSpace);
            thirdByteValue = Integer.valueOf(thirdByte.trim(), 16).intValue();

            // check for only that bit; other bits may be set too
            int mask = 0x08;
            if ((thirdByteValue & mask) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }

    /**
     * The 3rd bit of the Monitor Status is the bias low bit which is in the third byte.
     * This method checks the third byte for the bit value.
     * @return Returns true if the TX_BIAS_LOW is set otherwise false.
     */
    public boolean isTxBiasLowBitSet() {
        int thirdByteValue = 0;
        try{
            String statusStr = getValueAsString(OLT_OPTIC_ALARMS_ATTR).trim();
            int firstSpace = statusStr.indexOf(" ");
            int secondSpace = statusStr.indexOf(" ", (firstSpace + 1));
            int thirdSpace = statusStr.indexOf(" ", (secondSpace + 1));
            String thirdByte = statusStr.substring(secondSpace + 1, thirdSpace);
            thirdByteValue = Integer.valueOf(thirdByte.trim(), 16).intValue();

            // check for only that bit; other bits may be set too
            int mask = 0x04;
            if ((thirdByteValue & mask) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }


    /**
     * The 2nd bit of the Monitor Status is the TX_POWER_HIGH bit which is in the third byte.
     * This method checks the third byte for the bit value.
     * @return Returns true if the TX_POWER_HIGH is set otherwise false.
     */
    public boolean isTxPwrHighBitSet() {
        int thirdByteValue = 0;
        try{
            String statusStr = getValueAsString(OLT_OPTIC_ALARMS_ATTR).trim();
            int firstSpace = statusStr.indexOf(" ");
            int secondSpace = statusStr.indexOf(" ", (firstSpace + 1));
            int thirdSpace = statusStr.indexOf(" ", (secondSpace + 1));
            String thirdByte = statusStr.substring(secondSpace + 1, thirdSpace);
            thirdByteValue = Integer.valueOf(thirdByte.trim(), 16).intValue();

            // check for only that bit; other bits may be set too
            int mask = 0x02;
            if ((thirdByteValue & mask) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }

    /**
     * The 1st bit of the Monitor Status is the TX_POWER_LOW bit which is in the third byte.
     * This method checks the third byte for the bit value.
     * @return Returns true if the TX_POWER_LOW is set otherwise false.
     */
    public boolean isTxPwrLowBitSet() {
        int thirdByteValue = 0;
        try{
            String statusStr = getValueAsString(OLT_OPTIC_ALARMS_ATTR).trim();
            int firstSpace = statusStr.indexOf(" ");
            int secondSpace = statusStr.indexOf(" ", (firstSpace + 1));
            int thirdSpace = statusStr.indexOf(" ", (secondSpace + 1));
            String thirdByte = statusStr.substring(secondSpace + 1, thirdSpace);
            thirdByteValue = Integer.valueOf(thirdByte.trim(), 16).intValue();

            // check for only that bit; other bits may be set too
            int mask = 0x01;
            if ((thirdByteValue & mask) > 0) {
                return true;
            }
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }

    /**
     * Checks the loss of signal bit (mask 0x02) in the third byte of the OLT status word.
     * @return Returns true if the loss of signal bit is set otherwise false.
     */
    public boolean isLossOfSignalBitSet() {
        int thirdByteValue = 0;
        try{
            // The third byte of the OLT status word needs at least four space-separated tokens.
            // Otherwise false is returned after logging.
            String statusStr = getValueAsString(OLT_STATUS_WORD_ATTR).trim();
            int firstSpace = statusStr.indexOf(" ");
            int secondSpace = statusStr.indexOf(" ", (firstSpace + 1));
            int thirdSpace = statusStr.indexOf(" ", (secondSpace + 1));
            String thirdByte = statusStr.substring(secondSpace + 1, thirdSpace);
            thirdByteValue = Integer.valueOf(thirdByte.trim(), 16).intValue();

            // check for only that bit; other bits may be set too
            int mask = 0x02;
            if ((thirdByteValue & mask) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }


    /**
     * Checks the out of service bit (mask 0x40) in the second byte of the OLT status word.
     * @return Returns true if the out of service bit is set otherwise false.
     */
    public boolean isOutOfServiceBitSet() {
        int secondByteValue = 0;
        try{
            // The second byte is the text between the first and second spaces. thirdSpace is
            // computed but does not affect the result.
            String statusStr = getValueAsString(OLT_STATUS_WORD_ATTR).trim();
            int firstSpace = statusStr.indexOf(" ");
            int secondSpace = statusStr.indexOf(" ", (firstSpace + 1));
            int thirdSpace = statusStr.indexOf(" ", (secondSpace + 1));
            String secondByte = statusStr.substring(firstSpace + 1, secondSpace);
            secondByteValue = Integer.valueOf(secondByte.trim(), 16).intValue();

            // check for only that bit; other bits may be set too
            int mask = 0x40;
            if ((secondByteValue & mask) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }
        
    /**
     * Checks the Rogue bit (mask 0x20) in the second byte of the OLT status word.
     * @return Returns true if the Rogue bit is set otherwise false.
     */
    public boolean isRogueOnuBitSet() {
        int secondByteValue = 0;
        try{
            String statusStr = getValueAsString(OLT_STATUS_WORD_ATTR).trim();            
            int firstSpace = statusStr.indexOf(" ");
            int secondSpace = statusStr.indexOf(" ", (firstSpace + 1));
            int thirdSpace = statusStr.indexOf(" ", (secondSpace + 1));
            String secondByte = statusStr.substring(firstSpace + 1, secondSpace);
            secondByteValue = Integer.valueOf(secondByte.trim(), 16).intValue();

            // check for only that bit; other bits may be set too
            int mask = 0x20;
            if ((secondByteValue & mask) > 0) {
                return true;
            } 
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }

    /**
     * Checks the ROGUE_RXS bit (mask 0x10) in the second byte of the OLT status word.
     * @return Returns true if the ROGUE_RXS bit is set otherwise false.
     */
    public boolean isRogueOnuRssiBitSet() {
        int secondByteValue = 0;
        try{
            String statusStr = getValueAsString(OLT_STATUS_WORD_ATTR).trim();

            int firstSpace = statusStr.indexOf(" ");
            int secondSpace = statusStr.indexOf(" ", (firstSpace + 1));
            int thirdSpace = statusStr.indexOf(" ", (secondSpace + 1));
            String secondByte = statusStr.substring(firstSpace + 1, secondSpace);
            secondByteValue = Integer.valueOf(secondByte.trim(), 16).intValue();

            // check for only that bit; other bits may be set too
            int mask = 0x10;
            if ((secondByteValue & mask) > 0) {
                return true;
            } 
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }

    /**
     * Checks the SGMII GE link down bit (mask 0x08) in the second byte of the OLT status word.
     * @return Returns true if the SGMII GE link bit is set otherwise false.
     */
    public boolean isSgmiiGeLinkDownBitSet() {
        int secondByteValue = 0;
        try{
            String statusStr = getValueAsString(OLT_STATUS_WORD_ATTR).trim();
            int firstSpace = statusStr.indexOf(" ");
            int secondSpace = statusStr.indexOf(" ", (firstSpace + 1));
            int thirdSpace = statusStr.indexOf(" ", (secondSpace + 1));
            String secondByte = statusStr.substring(firstSpace + 1, secondSpace);
            secondByteValue = Integer.valueOf(secondByte.trim(), 16).intValue();

            // check for only that bit; other bits may be set too
            int mask = 0x08;
            if ((secondByteValue & mask) > 0) {
                return true;
            } 
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }

    public boolean isBridgeLoopDetected() {
        // Returns true exactly when a bridgeLoopDetection varbind is stored, whatever its value,
        // and false when none is present.
        String statusStr = getValueAsString(BRIDGE_LOOP_DETECTED_ATTR);
        if (statusStr != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * For SeChTOR100 there are 2 versions of the MIB. In one version, fan status is 
     * 'sechtor100FanOperationalStatus' and thermo status is 'sechtor100ThermoAOperationalStatus'.
     * In another version, fan status is 's100FanOperationalStatus' and thermo status is
     * 's100ThermoAOperationalStatus'. We check for both and return the one's status that is there. 
     * @return fan status.
     */
    public int getFanStatus() {
        int value = 0;
        try {
            // The current attribute name is tried first. A missing value or a zero falls back to
            // the older "s100" name. If the older value is also absent, parseInt(null) throws and
            // the result stays at the first value, which is 0.
            String valueStr = getValueAsString(FAN_STATUS_ATTR);
            if (valueStr != null) {
                value = Integer.parseInt(valueStr);
            }
            if (value == 0) {
                value = Integer.parseInt(getValueAsString(DEPRECATED_FAN_STATUS_ATTR));
            }
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
     * Get Sechtor100 ThermoA status. Check note on the getFanStatus() method for details.
     * @return thermo A status.
     */
    public int getThermoAStatus() {
        int value = 0;
        try {
            // Same fallback as getFanStatus: a zero or missing current value defers to the older
            // attribute name.
            String valueStr = getValueAsString(THERMOA_STATUS_ATTR);
            if (valueStr != null) {
                value = Integer.parseInt(valueStr);
            }
            if (value == 0) {
                value = Integer.parseInt(getValueAsString(DEPRECATED_THERMOA_STATUS_ATTR));
            }
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
     * Get Sechtor100 ThermoB status. Check note on the getFanStatus() method for details.
     * @return thermo B status.
     */
    public int getThermoBStatus() {
        int value = 0;
        try {
            // Same fallback as getFanStatus: a zero or missing current value defers to the older
            // attribute name.
            String valueStr = getValueAsString(THERMOB_STATUS_ATTR);
            if (valueStr != null) {
                value = Integer.parseInt(valueStr);
            }
            if (value == 0) {
                value = Integer.parseInt(getValueAsString(DEPRECATED_THERMOB_STATUS_ATTR));
            }
        } catch (Exception e) {
            // ignore
        }
        return value;
    }


    /**
     * Gets the vpi from the first varbind that carries one.
     * @return vpi, or -1 if none is found.
     */
    public int getVpi() {
        // -1, not 0, marks "not found" here, because 0 is a valid VPI. The explicit VPI varbinds
        // win over values derived from OID instances. The order is AAL2, ATM VCL-level, ATM VPL,
        // then VCL and ELCP instances.
        int vpi = getAal2Vpi();
        if (vpi == -1) vpi = getAtmVpi();
        if (vpi == -1) vpi = getAtmVplVpi();
        if (vpi == -1) vpi = getVpiFromOperStatus(ATM_VCL_OPER_STATUS_ATTR);
        if (vpi == -1) vpi = getVpiFromOperStatus(AAL2_ELCP_IG_OPER_STATUS_ATTR);
        return vpi;
    }

    public int getAal2Vpi() {
        // Defaults to -1 so that getVpi can tell a missing value from VPI 0.
        int value = -1;
        try {
            value = Integer.parseInt(getValueAsString(AAL2_VPI_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getAtmVpi() {
        // -1 means missing, as used by getVpi.
        int value = -1;
        try {
            value = Integer.parseInt(getValueAsString(ATM_VPI_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getAtmVplVpi() {
        // -1 means missing, as used by getVpi.
        int value = -1;
        try {
            value = Integer.parseInt(getValueAsString(ATM_VPL_VPI_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
     * Gets the vci from the first varbind that carries one.
     * @return vci, or -1 if none is found.
     */
    public int getVci() {
        // As with getVpi, -1 means not found. There is no VPL source for a VCI.
        int vci = getAal2Vci();
        if (vci == -1) vci = getAtmVci();
        if (vci == -1) vci = getVciFromOperStatus(ATM_VCL_OPER_STATUS_ATTR);
        if (vci == -1) vci = getVciFromOperStatus(AAL2_ELCP_IG_OPER_STATUS_ATTR);
        return vci;
    }

    public int getAal2Vci() {
        // -1 means missing, as used by getVci.
        int value = -1;
        try {
            value = Integer.parseInt(getValueAsString(AAL2_VCI_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getAtmVci() {
        // -1 means missing, as used by getVci.
        int value = -1;
        try {
            value = Integer.parseInt(getValueAsString(ATM_VCI_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getSubVoiceAal2Cid() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(SUBVOICE_AAL2_CID_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getIpIfVpi() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(IP_IF_VPI_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getIpIfVci() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(IP_IF_VCI_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public String getIpIfAddr() {
        return getValueAsString(IP_IF_ADDR_ATTR);
    }

    public int getIpIfLgId() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(IP_IF_LGID_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getTrapSequence() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(SEQUENCE_NUM_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getTrapFlags() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(TRAP_FLAGS_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getV52IgOperStatus() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(V52_IG_OPER_STATUS_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getV52CChannelStatus() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(V52_CCHANNEL_STATUS_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getV52CPathOperStatus() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(V52_CPATH_OPER_STATUS_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getGr303IgOperStatus() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(GR303_IG_OPER_STATUS_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getGr303IgTmcPrimaryState() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(GR303_IG_TMC_PRIMARY_STATE_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getGr303IgTmcSecondaryState() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(GR303_IG_TMC_SECONDARY_STATE_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getGr303IgEocPrimaryState() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(GR303_IG_EOC_PRIMARY_STATE_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getGr303IgEocSecondaryState() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(GR303_IG_EOC_SECONDARY_STATE_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getGr303IgCrvOperStatus() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(GR303_IG_CRV_OPER_STATUS_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getGr303IgCrvTmcState() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(GR303_IG_CRV_TMC_STATE_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getDsx3LineStatus() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(DSX3_LINE_STATUS_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getCssPriority() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(CSS_PRIORITY_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getCssAction() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(CSS_ACTION_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getCardType() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(CARD_TYPE_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getCardInterfaceType() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(CARD_INTERFACE_TYPE_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getPortType() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(IFTYPE_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getPortTypeExtension() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(IFTYPE_EXTENSION_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getImaAlarmType() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(IMA_ALARM_TYPE_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getTrapAlarmTypeId() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(TRAP_ALARM_TYPE_ID_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getImaAlarmStatus() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(IMA_ALARM_STATUS_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getAtmVplOperStatus() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(ATM_VPL_OPER_STATUS_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getAtmVclOperStatus() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(ATM_VCL_OPER_STATUS_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getExternalRelayState() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(EXTERNAL_RELAY_STATE_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public String getExternalRelayName() {
        return getValueAsString(EXTERNAL_RELAY_NAME_ATTR);
    }

    public int getCardServiceStatus() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(CARD_SERVICE_STATUS_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getAtmIfTCAlarmState() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(ATMIF_TC_ALARM_STATE_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getAtmIfDs3PlcpAlarmState() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(ATMIF_DS3_PLCP_ALARM_STATE_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getSonetLineCurrentStatus() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(SONET_LINE_CURRENT_STATUS_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getSonetSectionCurrentStatus() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(SONET_SECTION_CURRENT_STATUS_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getSonetPathCurrentStatus() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(SONET_PATH_CURRENT_STATUS_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getCardMemoryStatus() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(CARD_MEMORY_STATUS_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getAdslAtucStatus() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(ADSL_ATUC_CURR_STATUS_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
     * Find the CRV using the OID instance information in several varbinds. Use TMC var bind first,
     * and if you do not find anything in them, then use other varbinds.
     * @return CRV in slot/port/subPort format.
     */
    public String getCrv() {
        String value = null;
        try {
            // The TMC state instance takes precedence. The CRV oper status is used only when the
            // TMC varbind has no instance. Dots become slashes, so "1.2.3" gives "1/2/3".
            String instance = getOIDInstanceAsString(GR303_IG_CRV_TMC_STATE_ATTR);
            if (instance == null) instance = getOIDInstanceAsString(GR303_IG_CRV_OPER_STATUS_ATTR);
            if (instance != null) {
                value = instance.replace('.', '/');
            }
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
     * This method finds the IG name from various varbinds. It returns the first instance value it
     * finds from attributes checked.
     * @return IG name.
     */
    public String getIgName() {
        String value = null;
        try {
            // The first varbind carrying an instance decides the IG name. The order is the V5.2
            // IG, then the GR-303 IG oper status, then TMC primary/secondary and EOC
            // primary/secondary. The instance is returned unchanged, dots included.
            String instance = getOIDInstanceAsString(V52_IG_OPER_STATUS_ATTR);
            if (instance == null) instance = getOIDInstanceAsString(GR303_IG_OPER_STATUS_ATTR);
            if (instance == null) instance = getOIDInstanceAsString(GR303_IG_TMC_PRIMARY_STATE_ATTR);
            if (instance == null) instance = getOIDInstanceAsString(GR303_IG_TMC_SECONDARY_STATE_ATTR);
            if (instance == null) instance = getOIDInstanceAsString(GR303_IG_EOC_PRIMARY_STATE_ATTR);
            if (instance == null) instance = getOIDInstanceAsString(GR303_IG_EOC_SECONDARY_STATE_ATTR);
            if (instance != null) {
                value = instance;
            }
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
     * Get the V52 C channel from the oid instance.
     * @return C-channel in slot/port format.
     */
    public String getCChannel() {
        String value = null;
        try {
            // Dots in the instance become slashes, so "3.2" is returned as "3/2". Null is returned
            // when the varbind has no instance.
            String instance = getOIDInstanceAsString(V52_CCHANNEL_STATUS_ATTR);
            if (instance != null) {
                value = instance.replace('.', '/');
            }
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
     * Get the V52 C path from the oid instance.
     * @return C-Path in slot/port format.
     */
    public String getCPath() {
        String value = null;
        try {
            // Dots in the instance become slashes. Null is returned when there is no instance.
            String instance = getOIDInstanceAsString(V52_CPATH_OPER_STATUS_ATTR);
            if (instance != null) {
                value = instance.replace('.', '/');
            }
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
     * Gets the ifIndex from ifOperStatus variable. The ifIndex is indicated by the oid instance
     * number in the first position.
     * @param statusAttr attribute name corresponding to status's ifOperStatus variable.
     * @return ifIndex value. Returns 0 if there is no match or at error.
     */
    public int getIfIndexFromOperStatus(String statusAttr) {
        int value = 0;
        try {
            String instValues =  getOIDInstanceAsString(statusAttr);
            if (instValues != null) {
                // ifindex is the first number and truncate anything after that
                int index = instValues.indexOf(".");
                if (index > 0) {
                    value = Integer.parseInt(instValues.substring(0, index));
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
     * Gets the VPI from ifOperStatus variable. The vpi is the oid instance part between the
     * first and the last dot.
     * @param statusAttr attribute name corresponding to status's ifOperStatus variable.
     * @return vpi value. Returns -1 if there is no match or at error.
     */
    public int getVpiFromOperStatus(String statusAttr) {
        int value = -1;
        try {
            String instValues =  getOIDInstanceAsString(statusAttr);
            if (instValues != null) {
                // vpi is the second number
                int firstIndex = instValues.indexOf(".");
                int lastIndex = instValues.lastIndexOf(".");
                if (lastIndex > firstIndex) {
                    value = Integer.parseInt(instValues.substring(firstIndex+1, lastIndex));
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
     * Gets the VCI from ifOperStatus variable. The vci is indicated by the oid instance
     * number in the last position.
     * @param statusAttr attribute name corresponding to status's ifOperStatus variable.
     * @return vci value. Returns -1 if there is no match or at error.
     */
    public int getVciFromOperStatus(String statusAttr) {
        int value = -1;
        try {
            String instValues =  getOIDInstanceAsString(statusAttr);
            if (instValues != null) {
                // vci is the last number in the instance
                int lastIndex = instValues.lastIndexOf(".");
                if (lastIndex > 0) {
                    value = Integer.parseInt(instValues.substring(lastIndex+1));
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
     * Gets the ifIndex from sonet status variable. The whole oid instance is the ifIndex.
     * @param statusAttr attribute name corresponding to sonet status variable.
     * @return ifIndex value. Returns 0 if there is no match or at error.
     */
    public int getIfIndexFromSonetStatus(String statusAttr) {
        int value = 0;
        try {
            String index =  getOIDInstanceAsString(statusAttr);
            if (index != null) {
                // The entire instance must be one integer, so "7" gives 7 while "7.1" fails and
                // gives 0.
                value = Integer.parseInt(index);
            }
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    public int getIfIndexFromIfAlias(String ifAliasAttr) {
        try {
            // The whole instance must parse as one integer. Anything else, including a missing
            // attribute, gives 0.
            String index =  getOIDInstanceAsString(ifAliasAttr);
            if (index != null) {
                return Integer.parseInt(index);
            }
        } catch (Exception e) {
            // ignore
        }
        return 0;
    }

    /**
     * Gets the dorvovanBulkStatsSystemOperStatus.
     * @return dorvovanBulkStatsSystemOperStatus value. Returns 0 if there is no match or at error.
     */
    public int getBulkStatsSystemOperStatus() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(BULK_STATS_SYSTEM_OPER_STATUS_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }
    
    /**
     * Gets the card version from cardVersion.
     * @return cardVersion value. Returns null if there is no match.
     */
    public String getCardVersion() {
        return getValueAsString(CARD_VERSION_ATTR);
    }

    /**
     * Gets the flag to block CLI from the trap 
     * @return int value(1-true,0-false). Returns 0 if there is no match or at error.
     */
    public int getBlockCli() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(BLOCK_CLI_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
     * Get the current alarm status of all the alarms related to a DSL line. Use the returned value
     * to check if a given DSL alarm exists.
     * @return DSL line current alarm status. Returns null if there is no match or at error.
     */
    public String getDslLineAlarmStatus() {
        String value = null;
        try {
            // getValueAsString already swallows its own failures, so this returns null for a
            // missing varbind.
            value = getValueAsString(DSL_LINE_ALARM_STATUS_ATTR);
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
     * Check if a DSL line alarm exists. This method takes an alarm index (0 based index) and
     * checks if a given alarm exists or not.
     * @param alarmBitIndex DSL alarm bit index. 
     * @return true if the alarm indicated by the alarmBitIndex exists; false otherwise.
     */
    public boolean doesDslLineAlarmExist(int alarmBitIndex) {
        boolean value = false;
        try {
            String statusStr = getDslLineAlarmStatus();
            int pos = statusStr.indexOf(" ");
            String hexStr = null;
            // The status is taken as two space-separated hex bytes. Indices 0 to 7 read the first
            // byte and 8 and up read everything after the first space. alarmBitIndex % 8 then
            // selects within that byte, so index 10 reads bit 2 of the second byte. A status
            // without a space, or a null status, throws and yields false.
            if (alarmBitIndex < 8) {
                hexStr = statusStr.substring(0, pos);
            } else {
                hexStr = statusStr.substring(pos+1);
            }
            // For example, hex "A0" is 160, which is binary "10100000" and needs no padding. Hex
            // "05" becomes "101" and is padded to "00000101".
            Long longObj = Long.valueOf(hexStr.trim(), 16);
            String binaryStr = Long.toBinaryString(longObj.longValue());
            int numBitsToPad = 8 - binaryStr.length();
            if (numBitsToPad > 0) {
                // pad with zeros if needed
                for (int i = 0; i < numBitsToPad; i++) {
                    binaryStr = "0" + binaryStr;
                }
            }
            ZSimpleBitSet bs = new ZSimpleBitSet(binaryStr, DSL_LINE_ALARM_STATUS_ATTR);
            value = bs.getCurrentValueBit(alarmBitIndex % 8);
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
     * Get the flash card status change. 
     * @return flash card status change. Returns 0 if there is no match.
     */
    public int getFlashCardStatus() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(DORVOVAN_FLASH_CARD_STATUS_CHANGE_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
     * Gets the aal2ElcpIgOperStatus.
     * @return aal2ElcpIgOperStatus value. Returns 0 if there is no match or at error.
     */
    public int getAal2ElcpIgOperStatus() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(AAL2_ELCP_IG_OPER_STATUS_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
     * Checks the 1st bit, which is AC status in ZRG, to see if on or off.
     * @return true if power is on, false if power is off
     */
    public boolean isZrgBatteryOn() {
        try {
            String statusStr = getValueAsString(ZRG_BATTERY_RELAY_STATUS_ATTR);
            // Only the first space-separated token is decoded. A status without a space makes
            // indexOf return -1, and substring then throws, so every isZrg* method returns false.
            String hexStr = statusStr.substring(0, statusStr.indexOf(" "));
            Long longObj = Long.valueOf(hexStr.trim(), 16);
            String binaryStr = Long.toBinaryString(longObj.longValue());
            int numBitsToPad = 8 - binaryStr.length();
            if (numBitsToPad > 0) {
                // pad with zeros if needed
                for (int i = 0; i < numBitsToPad; i++) {
                    binaryStr = "0" + binaryStr;
                }
            }
            ZSimpleBitSet bs = new ZSimpleBitSet(binaryStr, ZRG_BATTERY_RELAY_STATUS_ATTR);
            // Reads bit 1 of the padded eight-character pattern. The sibling methods read bits 2
            // to 5 of the same byte. Any parse failure reports false.
            return bs.getCurrentValueBit(1);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Checks the 2nd bit, which is battery level is low, to see if it is low.
     * Note: "true" means battery is low
     * @return true if battery is low, false if battery level is normal or unknown.
     */
    public boolean isZrgBatteryLow() {
        try {
            String statusStr = getValueAsString(ZRG_BATTERY_RELAY_STATUS_ATTR);
            String hexStr = statusStr.substring(0, statusStr.indexOf(" "));
            Long longObj = Long.valueOf(hexStr.trim(), 16);
            String binaryStr = Long.toBinaryString(longObj.longValue());
            int numBitsToPad = 8 - binaryStr.length();
            if (numBitsToPad > 0) {
                // pad with zeros if needed
                for (int i = 0; i < numBitsToPad; i++) {
                    binaryStr = "0" + binaryStr;
                }
            }
            ZSimpleBitSet bs = new ZSimpleBitSet(binaryStr, ZRG_BATTERY_RELAY_STATUS_ATTR);
            return bs.getCurrentValueBit(2);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Checks the 3rd bit, which is battery is bad, to see if it is bad.
     * Note: "true" means battery is bad
     * @return true if battery is not holding a charge, false if battery level is normal or unknown.
     */
    public boolean isZrgBatteryBad() {
        try {
            String statusStr = getValueAsString(ZRG_BATTERY_RELAY_STATUS_ATTR);
            String hexStr = statusStr.substring(0, statusStr.indexOf(" "));
            Long longObj = Long.valueOf(hexStr.trim(), 16);
            String binaryStr = Long.toBinaryString(longObj.longValue());
            int numBitsToPad = 8 - binaryStr.length();
            if (numBitsToPad > 0) {
                // pad with zeros if needed
                for (int i = 0; i < numBitsToPad; i++) {
                    binaryStr = "0" + binaryStr;
                }
            }
            ZSimpleBitSet bs = new ZSimpleBitSet(binaryStr, ZRG_BATTERY_RELAY_STATUS_ATTR);
            return bs.getCurrentValueBit(3);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Checks the 4th bit, which is battery is gone, to see if the battery is missing.
     * Note: "true" means battery is gone
     * @return true if battery is not detected, false if battery level is normal or unknown.
     */
    public boolean isZrgBatteryGone() {
        try {
            String statusStr = getValueAsString(ZRG_BATTERY_RELAY_STATUS_ATTR);
            String hexStr = statusStr.substring(0, statusStr.indexOf(" "));
            Long longObj = Long.valueOf(hexStr.trim(), 16);
            String binaryStr = Long.toBinaryString(longObj.longValue());
            int numBitsToPad = 8 - binaryStr.length();
            if (numBitsToPad > 0) {
                // pad with zeros if needed
                for (int i = 0; i < numBitsToPad; i++) {
                    binaryStr = "0" + binaryStr;
                }
            }
            ZSimpleBitSet bs = new ZSimpleBitSet(binaryStr, ZRG_BATTERY_RELAY_STATUS_ATTR);
            return bs.getCurrentValueBit(4);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Checks the 5th bit, which is missing UPS, to see if the UPS is missing.
     * Note: "true" means UPS is missing
     * @return true if UPS is missing, false if UPS is present or unknown.
     */
    public boolean isZrgMissingUPS() {
        try {
            String statusStr = getValueAsString(ZRG_BATTERY_RELAY_STATUS_ATTR);
            String hexStr = statusStr.substring(0, statusStr.indexOf(" "));
            Long longObj = Long.valueOf(hexStr.trim(), 16);
            String binaryStr = Long.toBinaryString(longObj.longValue());
            int numBitsToPad = 8 - binaryStr.length();
            if (numBitsToPad > 0) {
                // pad with zeros if needed
                for (int i = 0; i < numBitsToPad; i++) {
                    binaryStr = "0" + binaryStr;
                }
            }
            ZSimpleBitSet bs = new ZSimpleBitSet(binaryStr, ZRG_BATTERY_RELAY_STATUS_ATTR);
            return bs.getCurrentValueBit(5);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The last hex byte of the battery status is parsed. Old ZNIDs (status longer than two
     * characters) use different bit positions than newer ones, so check for an old ZNID before
     * reading the bit.
     */
    public boolean isZnidBatteryOn() {
        try {
            String statusStr = getValueAsString(ZNID_BATTERY_STATUS_ATTR);
            statusStr = statusStr.trim();
            
            // Only the last space-separated hex token is decoded. For example, "00 1A" gives "1A",
            // and "1A" alone is used as is. A null status throws on trim and ends in the catch,
            // which returns false.
            int lastSpace = statusStr.lastIndexOf(" ");
            String hexStr = null;
            if (lastSpace > 0) {
                hexStr = statusStr.substring(statusStr.lastIndexOf(" ") + 1);
            } else {
                hexStr = statusStr;
            }

            // The radix-16 parse makes "1A" equal 26, which is binary 11010. After left padding to
            // eight characters this becomes "00011010".
            Long longObj = Long.valueOf(hexStr, 16);
            String binaryStr = Long.toBinaryString(longObj.longValue());
            // Values below 0x80 give fewer than eight binary digits. Padding keeps a fixed
            // eight-character pattern so the bit positions given to ZSimpleBitSet stay aligned.
            // Values wider than eight bits are not padded or trimmed.
            int numBitsToPad = 8 - binaryStr.length();
            if (numBitsToPad > 0) {
                // pad with zeros if needed
                for (int i = 0; i < numBitsToPad; i++) {
                    binaryStr = "0" + binaryStr;
                }
            }
            ZSimpleBitSet bs = new ZSimpleBitSet(binaryStr, ZNID_BATTERY_STATUS_ATTR);
            
            boolean isBitSet = false;
            // Old and new ZNIDs keep the same flags at different bit positions. For this flag the
            // old layout reads bit 6 and the new one reads bit 1. The sibling methods mirror this:
            // bits 5/2, 4/3, 3/4 and 2/5.
            if(isOldZnid(statusStr)) {
                isBitSet    = bs.getCurrentValueBit(6);
            } else {
                isBitSet    = bs.getCurrentValueBit(1);
            }
            return isBitSet;
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }

    public boolean isZnidBatteryLow() {
        try {
            String statusStr = getValueAsString(ZNID_BATTERY_STATUS_ATTR);
            statusStr = statusStr.trim();

            int lastSpace = statusStr.lastIndexOf(" ");
            String hexStr = null;
            if (lastSpace > 0) {
                hexStr = statusStr.substring(statusStr.lastIndexOf(" ") + 1);
            } else {
                hexStr = statusStr;
            }

            Long longObj = Long.valueOf(hexStr, 16);
            String binaryStr = Long.toBinaryString(longObj.longValue());
            int numBitsToPad = 8 - binaryStr.length();
            if (numBitsToPad > 0) {
                // pad with zeros if needed
                for (int i = 0; i < numBitsToPad; i++) {
                    binaryStr = "0" + binaryStr;
                }
            }
            ZSimpleBitSet bs = new ZSimpleBitSet(binaryStr, ZNID_BATTERY_STATUS_ATTR);
            
            boolean isBitSet    = false;
            // Old layout reads bit 5, new layout reads bit 2. See isZnidBatteryOn.
            if(isOldZnid(statusStr)) {
                isBitSet    = bs.getCurrentValueBit(5);
            } else {
                isBitSet    = bs.getCurrentValueBit(2);
            }
            return isBitSet;
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }

    public boolean isZnidBatteryBad() {
        try {
            String statusStr = getValueAsString(ZNID_BATTERY_STATUS_ATTR);
            statusStr = statusStr.trim();

            int lastSpace = statusStr.lastIndexOf(" ");
            String hexStr = null;
            if (lastSpace > 0) {
                hexStr = statusStr.substring(statusStr.lastIndexOf(" ") + 1);
            } else {
                hexStr = statusStr;
            }

            Long longObj = Long.valueOf(hexStr, 16);
            String binaryStr = Long.toBinaryString(longObj.longValue());
            int numBitsToPad = 8 - binaryStr.length();
            if (numBitsToPad > 0) {
                // pad with zeros if needed
                for (int i = 0; i < numBitsToPad; i++) {
                    binaryStr = "0" + binaryStr;
                }
            }
            ZSimpleBitSet bs = new ZSimpleBitSet(binaryStr, ZNID_BATTERY_STATUS_ATTR);
            
            boolean isBitSet    = false;
            // Old layout reads bit 4, new layout reads bit 3. See isZnidBatteryOn.
            if(isOldZnid(statusStr)) {
                isBitSet    = bs.getCurrentValueBit(4);
            } else {
                isBitSet    = bs.getCurrentValueBit(3);
            }
            return isBitSet;
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }

    public boolean isZnidBatteryGone() {
        try {
            String statusStr = getValueAsString(ZNID_BATTERY_STATUS_ATTR);
            statusStr = statusStr.trim();

            int lastSpace = statusStr.lastIndexOf(" ");
            String hexStr = null;
            if (lastSpace > 0) {
                hexStr = statusStr.substring(statusStr.lastIndexOf(" ") + 1);
            } else {
                hexStr = statusStr;
            }

            Long longObj = Long.valueOf(hexStr, 16);
            String binaryStr = Long.toBinaryString(longObj.longValue());
            int numBitsToPad = 8 - binaryStr.length();
            if (numBitsToPad > 0) {
                // pad with zeros if needed
                for (int i = 0; i < numBitsToPad; i++) {
                    binaryStr = "0" + binaryStr;
                }
            }
            ZSimpleBitSet bs = new ZSimpleBitSet(binaryStr, ZNID_BATTERY_STATUS_ATTR);
            
            boolean isBitSet    = false;
            // Old layout reads bit 3, new layout reads bit 4. See isZnidBatteryOn.
            if(isOldZnid(statusStr)) {
                isBitSet    = bs.getCurrentValueBit(3);
            } else {
                isBitSet    = bs.getCurrentValueBit(4);
            }
            return isBitSet;
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }

    public boolean isZnidMissingUPS() {
        try {
            String statusStr = getValueAsString(ZNID_BATTERY_STATUS_ATTR);
            statusStr = statusStr.trim();

            int lastSpace = statusStr.lastIndexOf(" ");
            String hexStr = null;
            if (lastSpace > 0) {
                hexStr = statusStr.substring(statusStr.lastIndexOf(" ") + 1);
            } else {
                hexStr = statusStr;
            }

            Long longObj = Long.valueOf(hexStr, 16);
            String binaryStr = Long.toBinaryString(longObj.longValue());
            int numBitsToPad = 8 - binaryStr.length();
            if (numBitsToPad > 0) {
                // pad with zeros if needed
                for (int i = 0; i < numBitsToPad; i++) {
                    binaryStr = "0" + binaryStr;
                }
            }
            ZSimpleBitSet bs = new ZSimpleBitSet(binaryStr, ZNID_BATTERY_STATUS_ATTR);
            
            boolean isBitSet    = false;
            // Old layout reads bit 2, new layout reads bit 5. See isZnidBatteryOn.
            if(isOldZnid(statusStr)) {
                isBitSet    = bs.getCurrentValueBit(2);
            } else {
                isBitSet    = bs.getCurrentValueBit(5);
            }
            return isBitSet;
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
        return false;
    }

     /**
     * Get the ipd card fan state.
     * @return the status of fan state
     */
    public int getIPDFanStatus() {
        int value = 0;  
        try {  
            // Only a non-null value is parsed, so a missing varbind traces and returns 0.
            String valueStr = getValueAsString(IPD_FAN_STATUS_ATTR);
            if(valueStr != null) {               
                value = Integer.parseInt(valueStr); 
            }
        } catch (Exception e) {
            // ignore
        }
        // Traced at level 3 on every call, including when the value defaulted to 0.
        Debug.trace("FaultService", 3,
                "IPD Fan Status (1:On, 2:Fault, 3:Alert): " + value);
        return value;
    }
    
    public int getSysMonAlarmType() {
        int value = 0;
        try {  
            value = Integer.parseInt(getValueAsString(SYSMON_ALARM_TYPE_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }
    
    public String getSysMonInterfaceName() {
        // The initial "" is replaced by null when the varbind is missing, because getValueAsString
        // returns null rather than throwing.
        String value = "";
        try {  
            value = getValueAsString(SYSMON_INTERFACE_NAME_ATTR);
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
	 * Get the Adsl ATUC Minimum Tx Rate Threshold Alarm.
	 * @return dorvovanAdslAtucMinTxThreshAlarm : long value
	 */
    public long getAdslAtucMinTxThreshold() {
        long value = 0; 
        try {
            // Parsed as long, so values beyond the int range are kept. Failure yields 0.
            value = Long.parseLong(getValueAsString(ADSL_ATUC_MIN_TX_THRESHOLD_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
	 * Get the Adsl ATUR Minimum Tx Rate Threshold Alarm.
	 * @return dorvovanAdslAturMinTxThreshAlarm : long value
	 */
    public long getAdslAturMinTxThreshold() {
        long value = 0; 
        try {
            value = Long.parseLong(getValueAsString(ADSL_ATUR_MIN_TX_THRESHOLD_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
	 * Get the Adsl ATUC Current Tx Rate of this trap.
	 * @return adslAtucChanCurrTxRate : long value
	 */
    public long getAdslAtucCurrTxRate() {
        long value = 0; 
        try {
            // Parsed as long. Failure yields 0.
            value = Long.parseLong(getValueAsString(ADSL_ATUC_CURR_TX_RATE_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
	 * Get the Adsl ATUR Current Tx Rate of this trap.
	 * @return adslAturChanCurrTxRate : long value
	 */
    public long getAdslAturCurrTxRate() {
        long value = 0; 
        try {
            value = Long.parseLong(getValueAsString(ADSL_ATUR_CURR_TX_RATE_ATTR));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /** 
     * Get the value of OMCI Alarm ID from the trap variable binding. 
     * @return omciAlarmId : int value
     */
    public int getOmciAlarmId() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(OMCI_ALARM_ID));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
     * Get the value of OMCI Class ID from the trap variable binding.
     * @return omciClassId : int value
     */
    public int getOmciClassId() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(OMCI_CLASS_ID));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }
    
    /**
     * Get the value of OMCI Entity ID from the trap variable binding.
     * @return omciEntityId : int value
     */
    public int getOmciEntityId() {
        int value = 0;
        try {
            value = Integer.parseInt(getValueAsString(OMCI_ENTITY_ID));
        } catch (Exception e) {
            // ignore
        }
        return value;
    }

    /**
     * A status string of two characters or fewer counts as a newer ZNID; null or anything longer
     * counts as old. Callers pass the whole trimmed status, not just the last byte. For example,
     * "1A" is new and "00 1A" is old.
     */
    private boolean isOldZnid(String batteryStatusString){
        if(batteryStatusString !=null &&  batteryStatusString.length() <= 2){
            return false;
        }
        return true;
    }
}
