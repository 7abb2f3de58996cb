/*
 * Holds a network device's configuration and status values as named, typed Z-values in the
 * inherited attrList, adding device-level fields on top of those of the entity base class. A
 * static table maps each attribute-name constant to a type name. createAllAttributes and
 * extractFromAttrList run the superclass pass first and then hand that table to inherited standard
 * helpers, so both class layers are covered. Each getter casts the entry stored under its
 * constant, and each setter forwards to the inherited update helper for that value type. A few
 * getters fill in defaults lazily, and the dump file name is kept in a plain field outside
 * attrList.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Abstract, so only concrete device subclasses are instantiated. Each subclass passes its own
 * attribute count, and the first constructor adds this layer's count to it before sizing the base
 * storage.
 */
public abstract class CSDeviceData extends CSEntityData {
	/**
	 * Added to the subclass count in the first constructor, and also used as the initial capacity
	 * of attrTypeHash.
	 */
	private transient static final int NUM_ATTRIBUTES = 43;

	/**
	 * Each name below is a key both in attrList and in attrTypeHash. A getter, its setter and the
	 * table entry must all use the same constant, or the attribute is created under one key and
	 * looked up under another.
	 */
	public transient final static String DEVICE_IP_ATTR = "deviceIP";
	public transient final static String PROJECT_NAME_ATTR = "projectionName";
	public transient final static String ELLIPSOID_ATTR = "ellipsoid";
	public transient final static String UNIT_CONVERSION_FACTOR_ATTR = "unitConversionFactor";
	public transient final static String CENTER_ATTR = "center";
	public transient final static String MAP_NAME_ATTR = "mapName";
	public transient final static String BG_COLOR_ATTR = "bgColor";
	public transient final static String ZOOM_FACTOR_ATTR = "zoomFactor";
	public transient final static String FOCUS_X_ATTR = "focusX";
	public transient final static String FOCUS_Y_ATTR = "focusY";
	public transient final static String POINT_ATTR = "point";
	public transient final static String SEC_POINT_ATTR = "secondaryPoint";
	public transient final static String SYS_CONTACT_ATTR = "sysContact";
	public transient final static String SYS_LOCATION_ATTR = "sysLocation";

	public transient final static String ZMS_EXISTS_ATTR = "zmsExists";
	public transient final static String ZMS_CONNECTION_STATUS_ATTR = "zmsConnectionStatus";
	public transient final static String ZMS_IP_ADDRESS_ATTR = "zmsIPAddress";
	public transient final static String ZMS_BLOCK_CLI_ATTR = "zmsBlockCli";

	public transient final static String CONFIG_SYNC_EXISTS_ATTR = "configSyncExists";
	public transient final static String CONFIG_SYNC_OVERFLOW_ATTR = "configSyncOverflow";
	public transient final static String CONFIG_SYNC_PRIORITY_ATTR = "configSyncPriority";
	public transient final static String CONFIG_SYNC_ACTION_ATTR = "configSyncAction";
	public transient final static String CONFIG_SYNC_FILE_NAME_ATTR = "configSyncFileName";
	public transient final static String CONFIG_SYNC_STATUS_ATTR = "configSyncStatus";
	public transient final static String CONFIG_SYNC_USER_NAME = "configSyncUserName";
	public transient final static String CONFIG_SYNC_USER_PASSWORD = "configSyncUserPassword";

	public transient final static String ALT_CONFIG_IP_ATTR = "altConfigIP";
	
	public transient final static String SYS_REBOOT_ADMIN_ATTR = "sysRebootAdmin";
	public transient final static String SYS_REBOOT_CARD_TYPE_ATTR = "sysRebootCardType";

	public transient final static String PREF_COMM_NAME = "prefCommName";
	public transient final static String SYS_CFG_COUNTRY_REGION = "sysCfgCountryRegion";
	public transient final static String SYS_OBJECT_ID = "sysObjectID";
	public transient final static String ENABLE_AUTH_TRAPS = "enableAuthTraps";
	public transient final static String MONITOR_ENABLE = "monitorEnable";
	
	public transient final static String PRIMARY_CLOCK_SOURCE = "primaryClockSource";
	public transient final static String STATE_ATTR = "state";
	public transient final static String REVERTIVE_CLOCK_SOURCE_ATTR = "revertiveClockSource";
	
	public transient final static String ACTIVE_ATTR = "active";
	
	public transient final static String DEVICE_SUB_TYPE_ATTR = "deviceSubType";
	
	public transient final static String ALARM_LEVELS_ENABLED_ATTR = "alarmLevelsEnabled";
    
    public transient final static String USER_AUTH_MODE_ATTR = "userAuthMode";
    public transient final static String RADIUS_AUTH_INDEX_ATTR = "radiusAuthIndex";
	public transient final static String SYS_SECURE_FTP_ATTR = "sysSecureFtp";
	public transient final static String WEB_INTERFACE = "webInterface";
	
	public transient final static String DEVICE_OPTIONS = "deviceOptions";
	
	/**
	 * Shared by all instances and filled once by the static block. Maps an attribute name to the
	 * simple class name of its Z-type. The getter casts assume the stored object has the type
	 * listed here: for example, deviceIP is listed as ZIPAddress and getDeviceIP casts to
	 * ZIPAddress.
	 */
	private static Hashtable attrTypeHash = null;
	
	protected String deviceState = "Unknown";


    static {
        // With a load factor of 1, the threshold equals the capacity, so the table grows only once
        // its entry count reaches NUM_ATTRIBUTES.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1);
        attrTypeHash.put(DEVICE_IP_ATTR, "ZIPAddress");
        attrTypeHash.put(PROJECT_NAME_ATTR,"ZString");
        attrTypeHash.put(ELLIPSOID_ATTR,"ZInteger");
        attrTypeHash.put(UNIT_CONVERSION_FACTOR_ATTR,"ZDouble");
        attrTypeHash.put(CENTER_ATTR,"ZString");
        attrTypeHash.put(MAP_NAME_ATTR,"ZString");
        attrTypeHash.put(BG_COLOR_ATTR,"ZInteger");
        attrTypeHash.put(ZOOM_FACTOR_ATTR,"ZDouble");
        attrTypeHash.put(FOCUS_X_ATTR,"ZInteger");
        attrTypeHash.put(FOCUS_Y_ATTR,"ZInteger");
        attrTypeHash.put(POINT_ATTR,"ZString");
        attrTypeHash.put(SEC_POINT_ATTR,"ZString");
                
        attrTypeHash.put(SYS_CONTACT_ATTR,"ZString");
        attrTypeHash.put(SYS_LOCATION_ATTR,"ZString");
     
        attrTypeHash.put(ZMS_EXISTS_ATTR,"ZInteger");
        attrTypeHash.put(ZMS_CONNECTION_STATUS_ATTR,"ZInteger");
        attrTypeHash.put(ZMS_IP_ADDRESS_ATTR,"ZIPAddress");
        attrTypeHash.put(ZMS_BLOCK_CLI_ATTR,"ZInteger");
        
        attrTypeHash.put(CONFIG_SYNC_EXISTS_ATTR,"ZInteger");
        attrTypeHash.put(CONFIG_SYNC_OVERFLOW_ATTR,"ZInteger");
        attrTypeHash.put(CONFIG_SYNC_PRIORITY_ATTR,"ZInteger");
        attrTypeHash.put(CONFIG_SYNC_ACTION_ATTR,"ZInteger");
        attrTypeHash.put(CONFIG_SYNC_FILE_NAME_ATTR,"ZString");
        attrTypeHash.put(CONFIG_SYNC_STATUS_ATTR,"ZInteger");
        attrTypeHash.put(CONFIG_SYNC_USER_NAME,"ZString");
        attrTypeHash.put(CONFIG_SYNC_USER_PASSWORD,"ZString");  
        
        attrTypeHash.put(ALT_CONFIG_IP_ATTR,"ZIPAddress"); 
        
        attrTypeHash.put(SYS_REBOOT_ADMIN_ATTR,"ZInteger");
        attrTypeHash.put(SYS_REBOOT_CARD_TYPE_ATTR,"ZInteger");
        
        attrTypeHash.put(PREF_COMM_NAME,"ZString");
        attrTypeHash.put(SYS_CFG_COUNTRY_REGION,"ZInteger");
        attrTypeHash.put(SYS_OBJECT_ID,"ZString");
        attrTypeHash.put(ENABLE_AUTH_TRAPS,"ZInteger");
        attrTypeHash.put(MONITOR_ENABLE,"ZInteger");

        attrTypeHash.put(PRIMARY_CLOCK_SOURCE,"ZInteger");
        attrTypeHash.put(STATE_ATTR,"ZString");

        attrTypeHash.put(REVERTIVE_CLOCK_SOURCE_ATTR,"ZInteger");

        attrTypeHash.put(ACTIVE_ATTR,"ZInteger");
        
        attrTypeHash.put(DEVICE_SUB_TYPE_ATTR,"ZString");
        
        // Alarm levels and device options are the only bit-set entries in the table. Their setters
        // take a String and pass it to updateBitSetAttr.
        attrTypeHash.put(ALARM_LEVELS_ENABLED_ATTR,"ZBitSet");
        
        attrTypeHash.put(USER_AUTH_MODE_ATTR,"ZInteger");
        attrTypeHash.put(RADIUS_AUTH_INDEX_ATTR,"ZInteger");
		attrTypeHash.put(SYS_SECURE_FTP_ATTR,"ZInteger");
		attrTypeHash.put(WEB_INTERFACE,"ZInteger");

		attrTypeHash.put(DEVICE_OPTIONS,"ZBitSet");

    }
    /**
     * A fixed serial version ID keeps serialized instances readable across recompiles, as long as
     * the value stays unchanged.
     */
    static final long serialVersionUID = -2324028098300107955L;

    /**
     * Held as an ordinary field rather than in attrList, so attribute creation and extraction
     * never touch it.
     */
    private String dumpFileName; 

    /**
     * Example: a subclass with 5 attributes of its own passes 5, and the superclass receives 5 +
     * 43 = 48.
     */
    public CSDeviceData(DeviceHandle handle, int subclassAttrCount) {
		super(handle, subclassAttrCount + NUM_ATTRIBUTES);
    }

    /**
     * All copying is delegated to the superclass constructor. dumpFileName is not assigned here,
     * so a copy starts with it null.
     */
    public CSDeviceData(
        CSDeviceData other) {
        super(other);
    }


	/**
	 * Hook that createAllAttributes and extractFromAttrList run only when attrTypeHash is null. It
	 * is empty here, and subclasses may override it.
	 */
	protected void init()
	{
	}


	/**
	 * Base attributes are created first, then this class's attributes from attrTypeHash. A
	 * subclass that overrides this method and calls super therefore gets both layers before adding
	 * its own.
	 */
	public void createAllAttributes()
	{
		if (attrTypeHash == null) {
			this.init();
		}
		super.createAllAttributes(); // Done in the super class.
		this.stdCreateAllAttributes(attrTypeHash); // Create all attributes.
	}


	/**
	 * Reads incoming values keyed by attribute name. The superclass reads its own names first,
	 * then this class reads the names in attrTypeHash.
	 */
	public void extractFromAttrList(Hashtable valueHash,
			                        boolean clearAttrList)
	{
		if (attrTypeHash == null) {
			this.init();
		}
		super.extractFromAttrList(valueHash, clearAttrList);
		// The caller's clearAttrList flag reaches only the superclass pass. This layer's pass
		// always passes false.
		this.stdExtractFromAttrList(valueHash,  attrTypeHash, false);
	}


    /**
     * The cast result is null when attrList holds no deviceIP entry.
     */
    public ZIPAddress getDeviceIP()
    {
        return (ZIPAddress)this.attrList.get(DEVICE_IP_ATTR);
    }

    /**
     * @return ip address string associated with this device
     */
    
    public String getIpString()
    {
    	// Needs the deviceIP attribute to exist. If it is absent, dereferencing the null entry
    	// throws NullPointerException rather than returning null.
    	return ((ZIPAddress)this.attrList.get(DEVICE_IP_ATTR)).getCurrentValueAsString();
    }

    public void setDeviceIP(String ip)
    {
    	// The address arrives as text and is stored through updateIPAddressAttr. The ZMS and
    	// alternate config address setters use the same helper.
    	updateIPAddressAttr(DEVICE_IP_ATTR, ip);
    }
    

    /**
     * Method will bring back the name and IP of a device in the 
     * following format:
     * 
     * deviceName (deviceIP)
     * 
     * @return the device name followed by its IP in parentheses
     */
    public String getNameAndIp() {
    	
    	// Both getName() and the deviceIP attribute must exist here, since each result is
    	// dereferenced before the null checks below.
    	String name = getName().getCurrentValueAsString();
    	String ip = getIpString();

    	StringBuffer buf = new StringBuffer();
    	
    	// Each part is appended only if its text is non-null. With name "core1" and ip text X the
    	// result is "core1 (X)". A null name gives " (X)" with a leading space, a null ip gives
    	// just "core1", and both null give "".
    	if (name != null)
		{
    		buf.append(name);
		}

    	if (ip != null)
    	{
    		buf.append (" ");
	    	buf.append ("(" ).append (ip).append (")" );    	
    	}

    	return buf.toString();
    }

    /**
     * Alias for the inherited name attribute, so it returns the same ZString object as getName().
     */
    public ZString getDeviceName()
    {
        return getName();
    }

	public void setDeviceName(String name) {
		setName(name);
	}


    /**
     * The map and view values from here down to the secondary point are plain typed attributes.
     * Their setters add no checks of their own and pass the value straight to the matching update
     * helper.
     */
    public ZString getProjectionName()
    {
        return (ZString) this.attrList.get(PROJECT_NAME_ATTR);
    }

    public void setProjectionName(String name)
    {
    	updateStringAttr(PROJECT_NAME_ATTR, name);
    }

    public ZInteger getEllipsoid()
    {
        return (ZInteger) this.attrList.get(ELLIPSOID_ATTR);
    }

    public void setEllipsoid(int id)
    {
    	updateIntegerAttr(ELLIPSOID_ATTR, id);
    }

    public ZDouble getUnitConversionFactor() 
    {
    	return (ZDouble) this.attrList.get(UNIT_CONVERSION_FACTOR_ATTR);
        }
    
    public void setUnitConversionFactor(double id)
    {
    	updateDoubleAttr(UNIT_CONVERSION_FACTOR_ATTR, id);
        
    }
    
    public ZString getCenter() 
    {
    	return (ZString) this.attrList.get(CENTER_ATTR);
    }
    
    public void setCenter(String center) {
    	updateStringAttr(CENTER_ATTR, center);
    }
    
    public ZString getMapName() {
        return (ZString) this.attrList.get(MAP_NAME_ATTR);
    }

    public void setMapName(String id)
    {
    	 updateStringAttr(MAP_NAME_ATTR, id);
    }

    public ZInteger getBgColor() {
        return (ZInteger) this.attrList.get(BG_COLOR_ATTR);
    }



    public void setBgColor(int color) {
    	updateIntegerAttr(BG_COLOR_ATTR, color);
    }

    public ZDouble getZoomFactor() {
        return (ZDouble) this.attrList.get(ZOOM_FACTOR_ATTR);
    }



    public void setZoomFactor(double factor) {
    	updateDoubleAttr(ZOOM_FACTOR_ATTR, factor);
        
    }

    public ZInteger getFocusX() {
        return (ZInteger) this.attrList.get(FOCUS_X_ATTR);
    }

    public void setFocusX(int focusX)
    {
    	updateIntegerAttr(FOCUS_X_ATTR, focusX);
    }

    public ZInteger getFocusY() {
        return (ZInteger) this.attrList.get(FOCUS_Y_ATTR);
    }

    public void setFocusY(int focusY)
    {
    	updateIntegerAttr(FOCUS_Y_ATTR, focusY);
    }
    
    public ZString getPoint() {
        return (ZString) this.attrList.get(POINT_ATTR);        
    }
    
    public void setPoint(String point) {
    	updateStringAttr(POINT_ATTR, point);
    }
    
    public ZString getSecondaryPoint() {
        return (ZString) this.attrList.get(SEC_POINT_ATTR);
    }
    
    public void setSecondaryPoint(String secPoint) {
    	updateStringAttr(SEC_POINT_ATTR, secPoint);
    }
    
    public ZString getSysContact()
    {
        return (ZString) this.attrList.get(SYS_CONTACT_ATTR);
    }

    public void setSysContact(String sysContact)
    {
    	updateStringAttr(SYS_CONTACT_ATTR, sysContact);
    }
    
    
    public ZString getSysLocation()
    {
        return (ZString) this.attrList.get(SYS_LOCATION_ATTR);
    }
    
    public void setSysLocation(String sysLocation)
    {
    	updateStringAttr( SYS_LOCATION_ATTR, sysLocation);
    }

    
    /**
     * The ZMS values follow the same pattern: integers through updateIntegerAttr, and the address
     * as text through updateIPAddressAttr.
     */
    public ZInteger getZmsExists()
    {
        return (ZInteger) this.attrList.get(ZMS_EXISTS_ATTR);
    }
    
    public void setZmsExists(int zmsExists)
    {
    	updateIntegerAttr(ZMS_EXISTS_ATTR, zmsExists);
    }
    
    public ZInteger getZmsConnectionStatus()
    {
        return (ZInteger) this.attrList.get(ZMS_CONNECTION_STATUS_ATTR);
    }
    
    public void setZmsConnectionStatus(int zmsConnectionStatus)
    {
    	updateIntegerAttr(ZMS_CONNECTION_STATUS_ATTR, zmsConnectionStatus);
    }
    
    public ZIPAddress getZmsIPAddress()
    {
        return (ZIPAddress) this.attrList.get(ZMS_IP_ADDRESS_ATTR);
    }
    
    public void setZmsIPAddress(String zmsIPAddress)
    {
    	updateIPAddressAttr(ZMS_IP_ADDRESS_ATTR, zmsIPAddress);
    }
    
    public ZInteger getZmsBlockCLI() 
    {
    	return (ZInteger) this.attrList.get(ZMS_BLOCK_CLI_ATTR);
    }
    
    public void setZmsBlockCLI(int zmsBlockCLI) 
    {
    	updateIntegerAttr(ZMS_BLOCK_CLI_ATTR,  zmsBlockCLI);
    }

    /**
     * The config-sync getters return null for any sync value whose attribute has not been created.
     * Callers that read getCurrentValue must check for that.
     */
    public ZInteger getConfigSyncExists() 
    {
    	return (ZInteger) this.attrList.get(CONFIG_SYNC_EXISTS_ATTR);
    }
    
	public void setConfigSyncExists(int confSyncExists) {
		updateIntegerAttr(CONFIG_SYNC_EXISTS_ATTR, confSyncExists);
	}

    public ZInteger getConfigSyncOverflow() 
    {
    	return (ZInteger) this.attrList.get(CONFIG_SYNC_OVERFLOW_ATTR);
    }
    
	public void setConfigSyncOverflow(int confSyncOverflow) {
		updateIntegerAttr(CONFIG_SYNC_OVERFLOW_ATTR, confSyncOverflow);
	} 

    public ZInteger getConfigSyncPriority() 
    {
    	return (ZInteger) this.attrList.get(CONFIG_SYNC_PRIORITY_ATTR);
    }
    
	public void setConfigSyncPriority(int configSyncPriority) 
	{
		updateIntegerAttr(CONFIG_SYNC_PRIORITY_ATTR, configSyncPriority);
	}

    public ZInteger getConfigSyncAction() 
    {
    	return (ZInteger) this.attrList.get(CONFIG_SYNC_ACTION_ATTR);
    }
    
	public void setConfigSyncAction(int configSyncAction)
	{
		updateIntegerAttr(CONFIG_SYNC_ACTION_ATTR, configSyncAction);
	}

    public ZString getConfigSyncFileName() 
    {
    	return (ZString) this.attrList.get(CONFIG_SYNC_FILE_NAME_ATTR);
    }
    
	public void setConfigSyncFileName(String configSyncFileName) {
		updateStringAttr(CONFIG_SYNC_FILE_NAME_ATTR, configSyncFileName);
	}

    public ZInteger getConfigSyncStatus() 
    {
    	return (ZInteger) this.attrList.get(CONFIG_SYNC_STATUS_ATTR);
    }
    
	public void setConfigSyncStatus(int status) {
		updateIntegerAttr(CONFIG_SYNC_STATUS_ATTR,  status);
	}
    
    /**
     * The clock-source setters store whatever int they receive. Neither this class nor its type
     * table limits the range.
     */
    public ZInteger getPrimaryClockSource() 
    {
        return (ZInteger) this.attrList.get(PRIMARY_CLOCK_SOURCE);
    }
    
    public void setPrimaryClockSource(int clockSource) {
    	updateIntegerAttr(PRIMARY_CLOCK_SOURCE, clockSource);
    }

    
    public ZInteger getRevertiveClockSource() 
    {
        return (ZInteger) this.attrList.get(REVERTIVE_CLOCK_SOURCE_ATTR);
    }
    
    public void setRevertiveClockSource(int clockSource) {
    	updateIntegerAttr(REVERTIVE_CLOCK_SOURCE_ATTR, clockSource);
    }
    public ZString getConfigSyncUserName() 
    {
    	return (ZString) this.attrList.get(CONFIG_SYNC_USER_NAME);
    }
    
	public void setConfigSyncUserName(String userName) {
		updateStringAttr(CONFIG_SYNC_USER_NAME,  userName);
	}

	public ZString getConfigSyncUserPassword() 
	{
    	return (ZString) this.attrList.get(CONFIG_SYNC_USER_PASSWORD);
    }

	public ZString getSysObjectID()
	{
    	return (ZString) this.attrList.get(SYS_OBJECT_ID);
    }

	/**
	 * The only getter that creates its attribute on demand. When monitorEnable is absent, it
	 * builds a ZInteger defaulting to 1 and stores it in attrList, so the default persists and
	 * later reads see the same object.
	 */
	public ZInteger getMonitorEnable()
	{
		ZInteger enable = (ZInteger) this.attrList.get(MONITOR_ENABLE);
		if (enable == null)
		{
			enable = new ZInteger(MONITOR_ENABLE);
			enable.setCurrentValue(1);			
			this.attrList.put(MONITOR_ENABLE, enable);
		}
    	// Re-reads from attrList instead of returning the local variable, so the result is
    	// whatever the map now holds under MONITOR_ENABLE.
    	return (ZInteger) this.attrList.get(MONITOR_ENABLE);
    }

    /**
     * Stored through the same string helper as every other ZString attribute.
     */
    public void setConfigSyncUserPassword(String userPassword) {
    	updateStringAttr( CONFIG_SYNC_USER_PASSWORD,  userPassword);
    }

    public ZIPAddress getAltConfigIP()
    {
    	return (ZIPAddress) this.attrList.get(ALT_CONFIG_IP_ATTR);
    }
    
    public void setAltConfigIP(String ip) {
    	updateIPAddressAttr(ALT_CONFIG_IP_ATTR,  ip);
    }

    
	public ZInteger getRebootAdmin() 
    {
    	return (ZInteger) this.attrList.get(SYS_REBOOT_ADMIN_ATTR);
    }
    
	public void setRebootAdmin(int rebootAdmin) 
	{
		updateIntegerAttr(SYS_REBOOT_ADMIN_ATTR,  rebootAdmin);
	}

	
	public ZInteger getRebootCardType() 
    {
    	return (ZInteger) this.attrList.get(SYS_REBOOT_CARD_TYPE_ATTR);
    }
    
	public void setRebootCardType(int rebootCardType) 
	{
		updateIntegerAttr(SYS_REBOOT_CARD_TYPE_ATTR,  rebootCardType);
	}

	public ZString getPrefCommName() 
    {
    	return (ZString) this.attrList.get(PREF_COMM_NAME);
    }
    
	public void setPrefCommName(String name) 
	{
		updateStringAttr(PREF_COMM_NAME, name);
	}

	/**
	 * Like the other integer getters, this returns the stored ZInteger object itself, not a copy
	 * of its value. Changes made through it affect this device's attribute.
	 */
	public ZInteger getSysCfgCountryRegion() {
    	return (ZInteger) this.attrList.get(SYS_CFG_COUNTRY_REGION);
    	}
    
	public ZInteger getEnableAuthTraps() {
    	return (ZInteger) this.attrList.get(ENABLE_AUTH_TRAPS);
	}
	
	
	public void setSysCfgCountryRegion(int country) 
	{
		updateIntegerAttr(SYS_CFG_COUNTRY_REGION, country);
	}

		
	public void setSysObjectID(String sysObjectID)
	{
    	updateStringAttr(SYS_OBJECT_ID, sysObjectID);
    }
	
	public void setMonitorEnable(int monitorEnable)
	{
		updateIntegerAttr(MONITOR_ENABLE, monitorEnable);
	}
	
	public void setEnableAuthTraps(int enableAuthTraps)
	{
		updateIntegerAttr(ENABLE_AUTH_TRAPS, enableAuthTraps);
	}

    public ZInteger getActive()	{
        return (ZInteger) this.attrList.get(ACTIVE_ATTR);
    }

    public void setActive(int active)
    {
    	updateIntegerAttr(ACTIVE_ATTR,active);
    }
    
	/**
	 * Fills in the sub-type from the handle's type string when the attribute is missing or its
	 * value is null. It returns null only when the attribute is missing and there is no handle.
	 */
	public ZString getDeviceSubType() {
    	ZString z = ((ZString) this.attrList.get(DEVICE_SUB_TYPE_ATTR));
		if (z == null) {
			if (handle != null) {
				// Goes through the setter so updateStringAttr stores the attribute, then fetches
				// it again because z is still null at this point.
				setDeviceSubType(handle.getTypeAsString());
				z = ((ZString) this.attrList.get(DEVICE_SUB_TYPE_ATTR));
			}
		} else if (z.getCurrentValue() == null) {
			if (handle != null) {
		    	z.setCurrentValue(handle.getTypeAsString());
			}			
		}
		return z;
	}

	public void setDeviceSubType(String deviceSubType) {
		updateStringAttr(DEVICE_SUB_TYPE_ATTR,deviceSubType);
	}
	
	/**
	 * Returns null until setDumpFileName is called, including on copies made with the copy
	 * constructor.
	 */
	public String getDumpFileName() {
		return dumpFileName;
	}
	
	public void setDumpFileName(String fileName) {
		dumpFileName = fileName;
	}
	
	/**
	 * Unlike most getters, this returns plain text. It needs the state attribute to exist, or it
	 * throws NullPointerException.
	 */
	public String getDeviceState() {
		return ((ZString) this.attrList.get(STATE_ATTR)).getCurrentValueAsString();
	}
	
	public void setDeviceState(String state) {
		updateStringAttr(STATE_ATTR,state);
	}
	
	public ZBitSet getAlarmLevelsEnabled() {
		return (ZBitSet) this.attrList.get(ALARM_LEVELS_ENABLED_ATTR);
	}
	
	/**
	 * The bit set is given as a String and converted by updateBitSetAttr, the same route
	 * setDeviceOptions uses below.
	 */
	public void setAlarmLevelsEnabled(String alarmLevelsEnabled) {
		updateBitSetAttr(ALARM_LEVELS_ENABLED_ATTR, alarmLevelsEnabled);
	}
    
    public ZInteger getUserAuthMode() {
		return (ZInteger) this.attrList.get(USER_AUTH_MODE_ATTR);
	}
	
    public void setUserAuthMode(int mode)
    {
    	updateIntegerAttr(USER_AUTH_MODE_ATTR,mode);
    }

    /**
     * Stored as a plain integer alongside userAuthMode. The two are set independently, and nothing
     * here ties one to the other.
     */
    public ZInteger getRadiusAuthIndex() {
		return (ZInteger) this.attrList.get(RADIUS_AUTH_INDEX_ATTR);
	}
	
    public void setRadiusAuthIndex(int idx)
    {
    	updateIntegerAttr(RADIUS_AUTH_INDEX_ATTR,idx);
    }
    
	public ZInteger getSysSecureFtp() {
		return (ZInteger) attrList.get(SYS_SECURE_FTP_ATTR);
	}

	public void setSysSecureFtp(int mode) {
		updateIntegerAttr(SYS_SECURE_FTP_ATTR, mode);
	}

	public ZInteger getWebInterface() {
		return (ZInteger) attrList.get(WEB_INTERFACE);
	}

	public void setWebInterface(int mode) {
		updateIntegerAttr(WEB_INTERFACE, mode);
	}

	/**
	 * Returns the stored bit-set object itself, so any bit changes made through it apply to this
	 * device's deviceOptions attribute.
	 */
	public ZBitSet getDeviceOptions() {
		return (ZBitSet) attrList.get(DEVICE_OPTIONS);
	}

	public void setDeviceOptions(String options) {
		updateBitSetAttr(DEVICE_OPTIONS, options);
	}
}
