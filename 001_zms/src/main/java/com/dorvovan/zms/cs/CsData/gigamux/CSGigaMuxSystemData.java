/*
 * Keeps the configuration and status attributes of a GigaMux system as a typed attribute set on
 * top of CSEntityData. A static table, filled once when the class loads, maps each attribute key
 * string to the name of the value class it holds: ZString, ZIPAddress or ZInteger.
 * createAllAttributes and extractFromAttrList run the superclass version first and then pass that
 * table to inherited helpers. Getters read attrList by key and cast the result, while setters pass
 * a raw String or int to the inherited update helper for that value class. The trap host, port and
 * community accessors build their keys by appending a number to a prefix constant.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GigaMuxSystemHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGigaMuxSystemBL;

import java.util.Hashtable;

/**
 * Attribute holder for one GigaMux system entity; the business-logic object comes from createBL
 * and copies come from the copy constructor.
 */
public class CSGigaMuxSystemData extends CSEntityData
{
	/**
	 * A fixed serialization identifier means serialized forms are matched by this value rather
	 * than by one Java computes from the class shape.
	 */
	static final long       serialVersionUID            = -9044201082841621986L;
	/**
	 * Shared by all instances and filled only in the static initializer below; keys are attribute
	 * names and values are type names held as plain strings.
	 */
	private static Hashtable attrTypeHash = null;

	/**
	 * Passed as the initial capacity of attrTypeHash and as the size argument to the CSEntityData
	 * constructors.
	 */
	public static final transient int NUM_ATTRIBUTES                                = 55;

    /**
     * The string values, not the constant names, are what attrTypeHash and attrList match on, so
     * renaming a value changes the key both maps use.
     */
    public static final transient String SYS_CONTACT                                = "sysContact";
    public static final transient String SYS_NAME                                   = "sysName";
    public static final transient String SYS_LOCATION                               = "sysLocation";
    public static final transient String NETMASK                                    = "cpNetMask";
    /**
     * Serves as the prefix for the indexed trap accessors; getTrapHost(3) forms "cpSNMPTrapHost" +
     * 3 = "cpSNMPTrapHost3", which equals TRAP_HOST_3.
     */
    public static final transient String TRAP_HOST                                  = "cpSNMPTrapHost"; /**** JUST A PLACEHOLDER ****/
    public static final transient String TRAP_HOST_1                                = "cpSNMPTrapHost1";
    public static final transient String TRAP_HOST_2                                = "cpSNMPTrapHost2";
    public static final transient String TRAP_HOST_3                                = "cpSNMPTrapHost3";
    public static final transient String TRAP_HOST_4                                = "cpSNMPTrapHost4";
    public static final transient String TRAP_HOST_5                                = "cpSNMPTrapHost5";
    /**
     * Prefix for getTrapPort and setTrapPort; id 2 gives "cpSNMPTrapHostPort2", the TRAP_PORT_2
     * key.
     */
    public static final transient String TRAP_PORT                                  = "cpSNMPTrapHostPort"; /**** JUST A PLACEHOLDER ****/
    public static final transient String TRAP_PORT_1                                = "cpSNMPTrapHostPort1";
    public static final transient String TRAP_PORT_2                                = "cpSNMPTrapHostPort2";
    public static final transient String TRAP_PORT_3                                = "cpSNMPTrapHostPort3";
    public static final transient String TRAP_PORT_4                                = "cpSNMPTrapHostPort4";
    public static final transient String TRAP_PORT_5                                = "cpSNMPTrapHostPort5";
    /**
     * Prefix for getTrapCommunity and setTrapCommunity; id 5 gives "cpSNMPTrapCommunity5", the
     * TRAP_COMMUNITY_5 key.
     */
    public static final transient String TRAP_COMMUNITY                             = "cpSNMPTrapCommunity"; /**** JUST A PLACEHOLDER ****/
    public static final transient String TRAP_COMMUNITY_1                           = "cpSNMPTrapCommunity1";
    public static final transient String TRAP_COMMUNITY_2                           = "cpSNMPTrapCommunity2";
    public static final transient String TRAP_COMMUNITY_3                           = "cpSNMPTrapCommunity3";
    public static final transient String TRAP_COMMUNITY_4                           = "cpSNMPTrapCommunity4";
    public static final transient String TRAP_COMMUNITY_5                           = "cpSNMPTrapCommunity5";
    /**
     * Stored as an integer attribute and read back through getSendTrap.
     */
    public static final transient String SEND_TRAP                                  = "cpSNMPSendTrap";
    public static final transient String GATEWAY                                    = "cpGateway";
    public static final transient String MAX_SESSIONS                               = "cpMaxSessions";
    public static final transient String SESSION_TIMEOUT                            = "cpSessionTimeout";
    /**
     * CP_DATE and CP_TIME have accessors and hash entries, while the deviceDate and deviceTime
     * keys below have neither in this class.
     */
    public static final transient String CP_DATE                                    = "cpDate";
    public static final transient String CP_TIME                                    = "cpTime";
    public static final transient String CP_DEVICE_DATE                             = "deviceDate";
    public static final transient String CP_DEVICE_TIME                             = "deviceTime";
    /**
     * GET_COMMUNITY is reached through getReadCommunity and SET_COMMUNITY through getRWCommunity,
     * so the accessor names differ from the key names.
     */
    public static final transient String GET_COMMUNITY                              = "cpGetCommunity";
    public static final transient String SET_COMMUNITY                              = "cpSetCommunity";
    public static final transient String IMN_IP_ADDRESS                             = "cpIMNIpAddress";
    public static final transient String UPSR_MODE                                  = "cpUpsrMode";
    public static final transient String AUTO_MODULE_UPDATE                         = "cpAutoModuleUpdate";
    public static final transient String TIMEZONE                                   = "cpTimezone";
    public static final transient String NTP_STATE                                  = "cpNtpState";
    public static final transient String NTP_SERVER                                 = "cpNtpTimeserver";
    public static final transient String NTP_UPDATE_INTERVAL                        = "cpNtpUpdateInterval";
    public static final transient String TELNET_CLIENT                              = "cpTelnetClient";
    /**
     * No accessor in this class reads or writes this key or the five log server keys below it.
     */
    public static final transient String LOG_MASK                           		= "cpLogMask1";
    public static final transient String LOG_SERVER1                                = "cpLogServer1";
    public static final transient String LOG_SERVER2                                = "cpLogServer2";
    public static final transient String LOG_SERVER3                                = "cpLogServer3";
    public static final transient String LOG_SERVER4                                = "cpLogServer4";
    public static final transient String LOG_SERVER5                                = "cpLogServer5";
    public static final transient String BOOT_PROM_VER                              = "cpBootPromVer";
    public static final transient String MIB_VERSION                                = "cpMIBVersion";
    public static final transient String MFG_SERIAL_NUMBER                          = "mfgSerialNumber";
    public static final transient String MFG_CHASSIS_TYPE                           = "mfgChassisType";
    public static final transient String SYS_EXHAUST_TEMPERATURE                    = "sysExhaustTemperature";
    public static final transient String SYS_ALARM_CTRL                             = "sysAlarmCtrl";
    public static final transient String SYS_ALARM_SERIAL                           = "sysAlarmSerial";
    public static final transient String SYS_ALARM_AUTO_CUTOFF                      = "sysAlarmAutoCutoff";
    public static final transient String SYS_AUDIO_ALARM                            = "sysAudioAlarm";
    public static final transient String SYS_AUDIO_ALARM_SEVERITY                   = "sysAudioAlarmSeverity";
    public static final transient String SYS_SNMP_KEEP_ALIVE                        = "sysSNMPKeepaliveEnable";
    public static final transient String SYS_SNMP_KEEP_ALIVE_INTERVAL               = "sysSNMPKeepaliveInterval";
    public static final transient String ROUTE_UPDATE_TIMER                         = "imnRouteUpdateTimer";
    public static final transient String ROUTE_KEEP_ALIVE_TIMER                     = "imnRouteKeepAliveTimer";
    public static final transient String ROUTE_UNREACHABLE_TIMER                    = "imnRouteUnReachableTimer";
    public static final transient String ROUTE_MODE                                 = "imnRouteMode";
    public static final transient String ROUTE_MAX_METRIC                           = "imnRouteMaxMetric";
    /**
     * The RADIUS keys below are reached through getAuthOrder, getTimeout, getRetries,
     * getNasIdentifier and getDefaultRealm.
     */
    public static final transient String AUTH_ORDER                                 = "radiusAuthOrder";
    public static final transient String TIMEOUT                                    = "radiusTimeout";
    public static final transient String RETRIES                                    = "radiusRetries";
    public static final transient String NAS_IDENTIFIER                             = "radiusNasIdentifier";
    public static final transient String DEFAULT_REALM                              = "radiusDefaultRealm";
    /**
     * Registered last in the table as an IP address attribute and reached through getDeviceIP and
     * setDeviceIP.
     */
    public static final transient String CP_DEVICE_IP                               = "deviceIP";
    
    
    static {
        // With a load factor of 1.0, the Hashtable resizes only once its entry count reaches its
        // capacity, which starts at NUM_ATTRIBUTES.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

        // Each value is the simple name of one of the imported Z classes, and the setters below
        // call the update helper for that same class, for example updateStringAttr for "ZString".
        attrTypeHash.put(SYS_CONTACT,                   "ZString");
        attrTypeHash.put(SYS_NAME,                      "ZString");
        attrTypeHash.put(SYS_LOCATION,                  "ZString");
        attrTypeHash.put(NETMASK,                       "ZIPAddress");
        // The 'TRAP_HOST' item is not included in the hash because it is just a place holder.
        attrTypeHash.put(TRAP_HOST_1,                   "ZIPAddress");
        attrTypeHash.put(TRAP_HOST_2,                   "ZIPAddress");
        attrTypeHash.put(TRAP_HOST_3,                   "ZIPAddress");
        attrTypeHash.put(TRAP_HOST_4,                   "ZIPAddress");
        attrTypeHash.put(TRAP_HOST_5,                   "ZIPAddress");
        // The 'TRAP_PORT' item is not included in the hash because it is just a place holder.
        attrTypeHash.put(TRAP_PORT_1,                   "ZInteger");
        attrTypeHash.put(TRAP_PORT_2,                   "ZInteger");
        attrTypeHash.put(TRAP_PORT_3,                   "ZInteger");
        attrTypeHash.put(TRAP_PORT_4,                   "ZInteger");
        attrTypeHash.put(TRAP_PORT_5,                   "ZInteger");
        // The 'TRAP_COMMUNITY' item is not included in the hash because it is just a place holder.
        attrTypeHash.put(TRAP_COMMUNITY_1,              "ZString");
        attrTypeHash.put(TRAP_COMMUNITY_2,              "ZString");
        attrTypeHash.put(TRAP_COMMUNITY_3,              "ZString");
        attrTypeHash.put(TRAP_COMMUNITY_4,              "ZString");
        attrTypeHash.put(TRAP_COMMUNITY_5,              "ZString");
        // From here the entries follow the constant declarations, skipping the keys noted in the
        // existing comments.
        attrTypeHash.put(SEND_TRAP,                     "ZInteger");
        attrTypeHash.put(GATEWAY,                       "ZIPAddress");
        attrTypeHash.put(MAX_SESSIONS,                  "ZInteger");
        attrTypeHash.put(SESSION_TIMEOUT,               "ZInteger");
        attrTypeHash.put(CP_DATE,                       "ZString");
        attrTypeHash.put(CP_TIME,                       "ZString");
        // The 'CP_DEVICE_DATE' and 'CP_DEVICE_TIME' items are not included in the hash.
        attrTypeHash.put(GET_COMMUNITY,                 "ZString");
        attrTypeHash.put(SET_COMMUNITY,                 "ZString");
        attrTypeHash.put(IMN_IP_ADDRESS,                "ZIPAddress");
        attrTypeHash.put(UPSR_MODE,                     "ZInteger");
        attrTypeHash.put(AUTO_MODULE_UPDATE,            "ZInteger");
        attrTypeHash.put(TIMEZONE,                      "ZInteger");
        attrTypeHash.put(NTP_STATE,                     "ZInteger");
        attrTypeHash.put(NTP_SERVER,                    "ZIPAddress");
        attrTypeHash.put(NTP_UPDATE_INTERVAL,           "ZInteger");
        attrTypeHash.put(TELNET_CLIENT,                 "ZInteger");
        // The 'LOG_MASK' and 'LOG_SERVER' items are not included in the hash.
        attrTypeHash.put(BOOT_PROM_VER,                 "ZString");
        attrTypeHash.put(MIB_VERSION,                   "ZString");
        attrTypeHash.put(MFG_SERIAL_NUMBER,             "ZString");
        attrTypeHash.put(MFG_CHASSIS_TYPE,              "ZInteger");
        attrTypeHash.put(SYS_EXHAUST_TEMPERATURE,       "ZInteger");
        attrTypeHash.put(SYS_ALARM_CTRL,                "ZInteger");
        attrTypeHash.put(SYS_ALARM_SERIAL,              "ZInteger");
        attrTypeHash.put(SYS_ALARM_AUTO_CUTOFF,         "ZInteger");
        attrTypeHash.put(SYS_AUDIO_ALARM,               "ZInteger");
        attrTypeHash.put(SYS_AUDIO_ALARM_SEVERITY,      "ZInteger");
        attrTypeHash.put(SYS_SNMP_KEEP_ALIVE,           "ZInteger");
        attrTypeHash.put(SYS_SNMP_KEEP_ALIVE_INTERVAL,  "ZInteger");
        attrTypeHash.put(ROUTE_UPDATE_TIMER,            "ZInteger");
        attrTypeHash.put(ROUTE_KEEP_ALIVE_TIMER,        "ZInteger");
        attrTypeHash.put(ROUTE_UNREACHABLE_TIMER,       "ZInteger");
        attrTypeHash.put(ROUTE_MODE,                    "ZInteger");
        attrTypeHash.put(ROUTE_MAX_METRIC,              "ZInteger");
        attrTypeHash.put(AUTH_ORDER,                    "ZInteger");
        attrTypeHash.put(TIMEOUT,                       "ZInteger");
        attrTypeHash.put(RETRIES,                       "ZInteger");
        attrTypeHash.put(NAS_IDENTIFIER,                "ZString");
        attrTypeHash.put(DEFAULT_REALM,                 "ZString");
        // The table holds only the entries put in this block; a key left out here gets no typed
        // handling from the std helpers that receive the table.
        attrTypeHash.put(CP_DEVICE_IP,					"ZIPAddress");
    }

    /**
     * Gives the new object a fresh handle of its own rather than sharing one.
     */
    public CSGigaMuxSystemData()
    {
    	super(new GigaMuxSystemHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Wraps the caller's handle; the same handle object is passed straight to the superclass.
     */
    public CSGigaMuxSystemData(GigaMuxSystemHandle inHandle)
    {
        super(inHandle, NUM_ATTRIBUTES);
    }

    /**
     * Copying is done entirely by the CSEntityData copy constructor; this class adds no fields of
     * its own to copy.
     */
    public CSGigaMuxSystemData(CSGigaMuxSystemData data)
    {
    	super(data);
    }

    /**
     * Factory hook for the superclass; each call returns a new CSGigaMuxSystemBL rather than a
     * cached one.
     */
    protected CSBLOper createBL()
    {
        return (new CSGigaMuxSystemBL());
    }

    /**
     * The copy is built through the copy constructor instead of super.clone(), so a subclass
     * calling this gets a CSGigaMuxSystemData, not an instance of its own class.
     */
    public Object clone()
    {
        return (new CSGigaMuxSystemData(this));
    }
    
    /**
     * The superclass creates its own attributes first, and then the typed attributes of this class
     * are created from attrTypeHash.
     */
    public void createAllAttributes()
    {
        // init here only runs the superclass initialization, and the static initializer has
        // already filled attrTypeHash when the class loaded.
        if (attrTypeHash == null) {
        	init();
        }
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }
    
    /**
     * Adds nothing to the superclass initialization; it exists so the null guards above can call a
     * local init.
     */
    protected void init()
    {
        super.init();
    }

    /**
     * Superclass fields are read from valueHash first, and then this class's keys are read using
     * the type table.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean doClone)
    {
        if (attrTypeHash == null) {
            init();
        }
        super.extractFromAttrList(valueHash, doClone);
        // The third argument is always false here, so the doClone flag reaches only the superclass
        // call.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * Getters cast the stored value to its registered class, and a stored object of another class
     * would throw ClassCastException.
     */
    public ZString getSysContact()
    {
        return ((ZString)(attrList.get(SYS_CONTACT)));
    }
    
    /**
     * Setters take raw values and leave it to the inherited update helper to wrap or replace the
     * stored attribute object.
     */
    public void setSysContact(String in_sysContact)
    {
    	updateStringAttr(SYS_CONTACT, in_sysContact);
    }
    
    public ZString getSysName()
    {
        return ((ZString)(attrList.get(SYS_NAME)));
    }
    
    public void setSysName(String in_sysName)
    {
    	updateStringAttr(SYS_NAME, in_sysName);
    }
    
    public ZString getSysLocation()
    {
        return ((ZString)(attrList.get(SYS_LOCATION)));
    }
    
    public void setSysLocation(String in_sysLocation)
    {
    	updateStringAttr(SYS_LOCATION, in_sysLocation);
    }
    
    public ZIPAddress getNetMask()
    {
        return (ZIPAddress)(attrList.get(NETMASK));    	
    }
    
    /**
     * The netmask is given as a string and stored as a ZIPAddress attribute through
     * updateIPAddressAttr.
     */
    public void setNetMask(String in_netmask)
    {
    	updateIPAddressAttr(NETMASK, in_netmask);
    }
    
    /**
     * For id 1 the key is "cpSNMPTrapHost1"; the key comes from string concatenation, so any int
     * is accepted, but only 1 to 5 match registered names.
     */
    public ZIPAddress getTrapHost(int id)
    {
        return (ZIPAddress)(attrList.get(TRAP_HOST + id));    	
    }    
    /**
     * Uses the same key construction as getTrapHost, so a value written with id 4 is read back
     * with getTrapHost(4).
     */
    public void setTrapHost(int id, String in_trapHost)
    {
    	updateIPAddressAttr((TRAP_HOST + id), in_trapHost);
    }

    /**
     * Reads the port paired with the trap host of the same id, for example "cpSNMPTrapHostPort1"
     * for id 1.
     */
    public ZInteger getTrapPort(int id)
    {
        return (ZInteger)(attrList.get(TRAP_PORT + id));    	
    }
    
    /**
     * Integer counterpart of setTrapHost, with the key built from the TRAP_PORT prefix and id.
     */
    public void setTrapPort(int id, int in_trapPort)
    {
    	updateIntegerAttr((TRAP_PORT + id), in_trapPort);
    }
    
    /**
     * Reads the community string paired with the trap host of the same id.
     */
    public ZString getTrapCommunity(int id)
    {
        return (ZString)(attrList.get(TRAP_COMMUNITY + id));    	
    }
    
    /**
     * String counterpart of the indexed trap setters, with the key built from the TRAP_COMMUNITY
     * prefix and id.
     */
    public void setTrapCommunity(int id, String in_trapCommunity)
    {
    	updateStringAttr((TRAP_COMMUNITY + id), in_trapCommunity);
    }
    
    public ZInteger getSendTrap()
    {
        return (ZInteger)(attrList.get(SEND_TRAP));    	
    }
    
    /**
     * Stores the int flag as the SEND_TRAP integer attribute.
     */
    public void setSendTrap(int out)
    {
    	updateIntegerAttr(SEND_TRAP, out);
    }
    
    public ZInteger getMaxSessions()
    {
        return (ZInteger)(attrList.get(MAX_SESSIONS));    	
    }
    
    /**
     * Session limits are plain integers, and this class checks no range before storing them.
     */
    public void setMaxSessions(int maxSessions)
    {
    	updateIntegerAttr(MAX_SESSIONS, maxSessions);
    }
    
    public ZInteger getSessionTimeout()
    {
        return (ZInteger)(attrList.get(SESSION_TIMEOUT));    	
    }
    
    public void setSessionTimeout(int sessionTimeout)
    {
    	updateIntegerAttr(SESSION_TIMEOUT, sessionTimeout);
    }
    
    /**
     * The date is kept as a string attribute; this class does no parsing or formatting.
     */
    public ZString getCpDate()
    {
        return ((ZString)(attrList.get(CP_DATE)));    	
    }
    
    public void setCpDate(String date)
    {
    	updateStringAttr(CP_DATE, date);
    }
    
    public ZString getCpTime()
    {
        return ((ZString)(attrList.get(CP_TIME)));
    }
    
    /**
     * Like setCpDate, the time string is stored unchanged through updateStringAttr.
     */
    public void setCpTime(String time)
    {
    	updateStringAttr(CP_TIME, time);
    }

    public ZIPAddress getGateway()
    {
        return ((ZIPAddress)(attrList.get(GATEWAY)));
    }
    
    /**
     * The gateway address arrives as a string and is stored as an IP address attribute.
     */
    public void setGateway(String g)
    {
    	updateIPAddressAttr(GATEWAY, g);
    }
    
    public ZIPAddress getImnIpAddress()
    {
        return ((ZIPAddress)(attrList.get(IMN_IP_ADDRESS)));
    }
    
    /**
     * Writes the cpIMNIpAddress key, which is separate from the deviceIP key handled at the end of
     * the class.
     */
    public void setImnIpAddress(String ip)
    {
    	updateIPAddressAttr(IMN_IP_ADDRESS, ip);
    }
    
    /**
     * The read community is stored under GET_COMMUNITY ("cpGetCommunity").
     */
    public ZString getReadCommunity()
    {
        return ((ZString)(attrList.get(GET_COMMUNITY)));
    }
    
    public void setReadCommunity(String community)
    {
    	updateStringAttr(GET_COMMUNITY, community);
    }
    
    /**
     * The read-write community is stored under SET_COMMUNITY ("cpSetCommunity").
     */
    public ZString getRWCommunity()
    {
        return ((ZString)(attrList.get(SET_COMMUNITY)));
    }
    
    public void setRWCommunity(String community)
    {
    	updateStringAttr(SET_COMMUNITY, community);
    }
    
    public ZInteger getUpsrMode()
    {
        return ((ZInteger)(attrList.get(UPSR_MODE)));
    }
    
    /**
     * The mode is kept as a raw integer; what each value means is not defined in this class.
     */
    public void setUpsrMode(int upsrMode)
    {
    	updateIntegerAttr(UPSR_MODE, upsrMode);
    }
 
    public ZInteger getAutoModuleUpdate()
    {
        return ((ZInteger)(attrList.get(AUTO_MODULE_UPDATE)));
    }
    
    public void setAutoModuleUpdate(int amUpdate)
    {
    	updateIntegerAttr(AUTO_MODULE_UPDATE, amUpdate);
    }
    
    public ZInteger getTimeZone()
    {
        return ((ZInteger)(attrList.get(TIMEZONE)));
    }
    
    /**
     * The time zone is stored as an integer code rather than as a zone name.
     */
    public void setTimeZone(int tz)
    {
    	updateIntegerAttr(TIMEZONE, tz);
    }
    
    public ZInteger getNtpState()
    {
        return ((ZInteger)(attrList.get(NTP_STATE)));    	
    }
    
    /**
     * NTP state and update interval are integers, while the NTP server below is an IP address
     * attribute.
     */
    public void setNtpState(int state)
    {
    	updateIntegerAttr(NTP_STATE, state);
    }

    public ZInteger getNtpUpdateInterval()
    {
        return ((ZInteger)(attrList.get(NTP_UPDATE_INTERVAL)));
    }
    
    public void setNtpUpdateInterval(int interval)
    {
    	updateIntegerAttr(NTP_UPDATE_INTERVAL, interval);
    }
    
    public ZInteger getTelnetClient()
    {
        return ((ZInteger)(attrList.get(TELNET_CLIENT)));
    }
    
    /**
     * Stores the telnet client setting as an integer.
     */
    public void setTelnetClient(int tc)
    {
    	updateIntegerAttr(TELNET_CLIENT, tc);
    }
    
    public ZString getBootPromVer()
    {
        return ((ZString)(attrList.get(BOOT_PROM_VER)));
    }
    
    /**
     * Version strings are stored unchanged as ZString attributes.
     */
    public void setBootPromVer(String bootPromVersion)
    {
    	updateStringAttr(BOOT_PROM_VER, bootPromVersion);
    }

    public ZString getMibVersion()
    {
        return ((ZString)(attrList.get(MIB_VERSION)));
    }
    
    public void setMibVersion(String mibVersion)
    {
    	updateStringAttr(MIB_VERSION, mibVersion);
    }
    
    public ZInteger getChassisType()
    {
        return ((ZInteger)(attrList.get(MFG_CHASSIS_TYPE)));
    }
    
    /**
     * The chassis type arrives as an int and is stored under MFG_CHASSIS_TYPE.
     */
    public void setChassisType(int gmType) {
    	updateIntegerAttr(MFG_CHASSIS_TYPE, gmType);
    }
    
    public ZInteger getChassisSerialNumber()
    {
        return ((ZInteger)(attrList.get(MFG_SERIAL_NUMBER)));
    }
    
    /**
     * Stored through updateStringAttr under MFG_SERIAL_NUMBER, which attrTypeHash registers as
     * "ZString".
     */
    public void setChassisSerialNumber(String serialNum) {
        updateStringAttr(MFG_SERIAL_NUMBER, serialNum);
    }
    
    public ZInteger getSysExhaustTemperature() {
        return ((ZInteger)(attrList.get(SYS_EXHAUST_TEMPERATURE)));
    }
    
    public void setSysExhaustTemperature(int temp) {
    	updateIntegerAttr(SYS_EXHAUST_TEMPERATURE, temp);
    }
    
    public ZIPAddress getNtpServer() {
        return ((ZIPAddress)(attrList.get(NTP_SERVER)));
    }
    
    /**
     * The server is given as an address string and stored as a ZIPAddress, so a host name is not
     * part of this attribute's registered type.
     */
    public void setNtpServer(String server) {
        updateIPAddressAttr(NTP_SERVER, server);
    }
    
    //Misc Parameters
    public ZInteger getSysAlarmCtrl() {
        return ((ZInteger)(attrList.get(SYS_ALARM_CTRL)));
    }

    public void setSysAlarmCtrl(int id) {
        updateIntegerAttr(SYS_ALARM_CTRL, id);
    }
    
    public ZInteger getSysAlarmSerial() {
        return ((ZInteger)(attrList.get(SYS_ALARM_SERIAL)));
    }

    public void setSysAlarmSerial(int id) {
        updateIntegerAttr(SYS_ALARM_SERIAL, id);
    }
    
    public ZInteger getSysAlarmAutoCutoff() {
        return ((ZInteger)(attrList.get(SYS_ALARM_AUTO_CUTOFF)));
    }

    public void setSysAlarmAutoCutoff(int id) {
        updateIntegerAttr(SYS_ALARM_AUTO_CUTOFF, id);
    }
    
    public ZInteger getSysAudioAlarm() {
        return ((ZInteger)(attrList.get(SYS_AUDIO_ALARM)));
    }

    public void setSysAudioAlarm(int id) {
        updateIntegerAttr(SYS_AUDIO_ALARM, id);
    }
    
    public ZInteger getSysAudioAlarmServerity() {
        return ((ZInteger)(attrList.get(SYS_AUDIO_ALARM_SEVERITY)));
    }

    public void setSysAudioAlarmServerity(int id) {
        updateIntegerAttr(SYS_AUDIO_ALARM_SEVERITY, id);
    }
    
    public ZInteger getSysSNMPKeepaliveEnable() {
        return ((ZInteger)(attrList.get(SYS_SNMP_KEEP_ALIVE)));
    }

    // Setter for the SNMP keepalive enable attribute
    public void getSysSNMPKeepaliveEnable(int id) {
        updateIntegerAttr(SYS_SNMP_KEEP_ALIVE, id);
    }
    
    public ZInteger getSysSNMPKeepaliveInterval() {
        return ((ZInteger)(attrList.get(SYS_SNMP_KEEP_ALIVE_INTERVAL)));
    }

    public void setSysSNMPKeepaliveInterval(int id) {
        updateIntegerAttr(SYS_SNMP_KEEP_ALIVE_INTERVAL, id);
    }
    
    /**
     * The IMN route timers and route settings below are stored as plain integers with no range
     * check in this class.
     */
    public ZInteger getImnRouteUpdateTimer() {
        return ((ZInteger)(attrList.get(ROUTE_UPDATE_TIMER)));
    }

    public void setImnRouteUpdateTimer(int id) {
    	updateIntegerAttr(ROUTE_UPDATE_TIMER, id);
    }
    
    public ZInteger getImnRouteKeepAliveTimer() {
        return ((ZInteger)(attrList.get(ROUTE_KEEP_ALIVE_TIMER)));
    }

    public void setImnRouteKeepAliveTimer(int id) {
    	updateIntegerAttr(ROUTE_KEEP_ALIVE_TIMER, id);
    }
    
    public ZInteger getImnRouteUnreachableTimer() {
        return ((ZInteger)(attrList.get(ROUTE_UNREACHABLE_TIMER)));
    }

    public void setImnRouteUnreachableTimer(int id) {
    	updateIntegerAttr(ROUTE_UNREACHABLE_TIMER, id);
    }
    
    public ZInteger getImnRouteMode() {
        return ((ZInteger)(attrList.get(ROUTE_MODE)));
    }

    public void setImnRouteMode(int id) {
    	updateIntegerAttr(ROUTE_MODE, id);
    }   
    
    public ZInteger getImnRouteMaxMetric() {
        return ((ZInteger)(attrList.get(ROUTE_MAX_METRIC)));
    }

    public void setImnRouteMaxMetric(int id) {
    	updateIntegerAttr(ROUTE_MAX_METRIC, id);
    }

    /**
     * The RADIUS integer settings follow; the string settings, NAS identifier and default realm,
     * come after them.
     */
    public ZInteger getAuthOrder() {
        return ((ZInteger)(attrList.get(AUTH_ORDER)));
    }

    public void setAuthOrder(int id) {
    	updateIntegerAttr(AUTH_ORDER, id);
    }
    
    public ZInteger getTimeout() {
        return ((ZInteger)(attrList.get(TIMEOUT)));
    }

    public void setTimeout(int id) {
    	updateIntegerAttr(TIMEOUT, id);
    }

    public ZInteger getRetries() {
        return ((ZInteger)(attrList.get(RETRIES)));
    }

    public void setRetries(int id) {
    	updateIntegerAttr(RETRIES, id);
    }
    
    public ZString getNasIdentifier() {
        return ((ZString)(attrList.get(NAS_IDENTIFIER)));
    }

    /**
     * Chosen over setRetries(int) when the argument is a String; it writes NAS_IDENTIFIER, which
     * getNasIdentifier reads.
     */
    public void setRetries(String nasIdentifier) {
    	updateStringAttr(NAS_IDENTIFIER, nasIdentifier);
    }
    
    public ZString getDefaultRealm() {
        return ((ZString)(attrList.get(DEFAULT_REALM)));
    }

    /**
     * The default realm is stored as a string under "radiusDefaultRealm".
     */
    public void setDefaultRealm(String defaultRealm) {
    	updateStringAttr(DEFAULT_REALM, defaultRealm);
    }
    
    /**
     * Reads the "deviceIP" key, which attrTypeHash registers as "ZIPAddress".
     */
    public ZIPAddress getDeviceIP() {
    	return (ZIPAddress)(attrList.get(CP_DEVICE_IP));
    }
    
    /**
     * Writes through updateIPAddressAttr to match the ZIPAddress type registered for this key.
     */
    public void setDeviceIP(String deviceIP)
    {
    	updateIPAddressAttr(CP_DEVICE_IP, deviceIP);
    }
}
