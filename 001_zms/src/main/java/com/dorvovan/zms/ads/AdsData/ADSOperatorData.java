package com.dorvovan.zms.ads.AdsData;

import com.dorvovan.zms.ads.AdsOper.ADSOperatorOper;
import com.dorvovan.zms.ads.AdsOper.AdsOper;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.OperatorHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.BitSet;
import java.util.Hashtable;

/**
 * This is the description of the class ADSOperatorData.
 * This is Data object for operator related operations. This contains methods
 * to handle operator related data. This is a subclass of ADSEntityData.
 * This class is dependent on ADSOperatorOper class and implements
 * getOper method.
 *
 * @see     ADSEntityData
 * @see		ADSOperatorOper
 */

public class ADSOperatorData extends ADSEntityData {

	static final long serialVersionUID = 3755534696845390901L;
    /**
     * Number of operator related attributes.
     */
    private static final transient int NUM_ATTRIBUTES = 21;

    /**
     * Names of the operator attributes.
     * Used to identify attributes.
     */
    public static final transient String OPERATOR_NAME_ATTR = "OperatorName";
    public static final transient String PASSWORD_ATTR = "OperatorPassword";
    public static final transient String OPER_STATE_ATTR = "OperatorState";
    public static final transient String DEFAULT_GROUP_ATTR = "DefaultGroup";
    public static final transient String CURRENT_GROUP_ATTR = "CurrentGroup";
    public static final transient String BAD_LOGINS_ATTR = "BadLogins";
    public static final transient String RE_AUTHENTICATE_ATTR = "ReAuthenticate";
    public static final transient String SESSION_ID_ATTR = "SessionId";
    public static final transient String EXPIRE_PASSWORD_ATTR = "ExpirePassword";
    public static final transient String CHANGE_PASSWORD_ATTR = "ChangePassword";
    public static final transient String USER_ADMIN_PERMISSION_ATTR = "UserAdminPermission";
    public static final transient String REGION_PERMISSION_ATTR = "RegionPermission";
    public static final transient String EQUIPMENT_PERMISSION_ATTR = "EquipmentPermission";
    public static final transient String RESOURCE_PERMISSION_ATTR = "ResourcePermission";
    public static final transient String SUBSCRIBER_PERMISSION_ATTR = "SubscriberPermission";
    public static final transient String ALARM_PERMISSION_ATTR = "AlarmPermission";
    public static final transient String DIAGNOSTICS_PERMISSION_ATTR = "DiagnosticsPermission";
    public static final transient String VIEW_ALL_GROUPS_ATTR = "ViewAllGroups";
    
    //OperatorExtention attributes
    public static final transient String CLIENT_IP_ADDRESS_ATTR = "clientIPAddress";
    public static final transient String ALARM_PANEL_ENABLED = "alarmPanelEnabled";
    public static final transient String ANYDAY_ENABLE_ATTR = "AnyDayEnable";
    public static final transient String DATE_SELECTION_ATTR = "DateSelection";
    public static final transient String ANYTIME_ENABLE_ATTR = "AnyTimeEnable";
    public static final transient String TIME_STARTHOUR_ATTR = "TimeStartHour";
    public static final transient String TIME_STARTMIN_ATTR = "TimeStartMin";
    public static final transient String TIME_ENDHOUR_ATTR = "TimeEndHour";
    public static final transient String TIME_ENDMIN_ATTR = "TimeEndMin";
    public static final transient String AUTO_LOGOUT_ENABLE_ATTR = "AutoLogoutEnable";
    public static final transient String OSS_USER_ATTR = "OssUser";
    
    /**
     * This holds the attribute name with the attribute type mapping.
     */
    private static Hashtable attrTypeHash = null; 

    
    public static final int OPER_ACTIVE = 1;
    public static final int OPER_INACTIVE = 2;
    
    /**
     * Static block to initialize attribute type mapping.
     */
    static {
    	Debug.trace("AdminService", 3, "In ADSOperatorData-init()");
        // The capacity is 21 with load factor 1.0, but 29 entries are put below, so the table
        // rehashes during this block.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(OPERATOR_NAME_ATTR, "ZString");
        attrTypeHash.put(PASSWORD_ATTR, "ZString");
        attrTypeHash.put(OPER_STATE_ATTR, "ZInteger");
        attrTypeHash.put(DEFAULT_GROUP_ATTR, "ZInteger");
        attrTypeHash.put(CURRENT_GROUP_ATTR, "ZInteger");
        attrTypeHash.put(BAD_LOGINS_ATTR, "ZInteger");
        attrTypeHash.put(RE_AUTHENTICATE_ATTR, "ZInteger");
        // The session id is stored as a ZDouble, which is why the String setter parses it with
        // Double.parseDouble.
        attrTypeHash.put(SESSION_ID_ATTR, "ZDouble");
        attrTypeHash.put(EXPIRE_PASSWORD_ATTR, "ZInteger");
        attrTypeHash.put(CHANGE_PASSWORD_ATTR, "ZInteger");
        attrTypeHash.put(USER_ADMIN_PERMISSION_ATTR, "ZInteger");
        attrTypeHash.put(REGION_PERMISSION_ATTR, "ZInteger");
        attrTypeHash.put(EQUIPMENT_PERMISSION_ATTR, "ZInteger");
        attrTypeHash.put(RESOURCE_PERMISSION_ATTR, "ZInteger");
        attrTypeHash.put(SUBSCRIBER_PERMISSION_ATTR, "ZInteger");
        attrTypeHash.put(ALARM_PERMISSION_ATTR, "ZInteger");
        attrTypeHash.put(DIAGNOSTICS_PERMISSION_ATTR, "ZInteger");
        attrTypeHash.put(VIEW_ALL_GROUPS_ATTR, "ZInteger");
        
        //OperatorExtention attributes
        attrTypeHash.put(ALARM_PANEL_ENABLED, "ZInteger");
        // Each type name must match the cast in the matching getter, or that getter throws
        // ClassCastException.
        attrTypeHash.put(CLIENT_IP_ADDRESS_ATTR, "ZString");
        attrTypeHash.put(ANYDAY_ENABLE_ATTR, "ZInteger");
        // The date selection is the only ZBitSet attribute, and it is set through
        // updateBitSetAttr.
        attrTypeHash.put(DATE_SELECTION_ATTR, "ZBitSet");
        attrTypeHash.put(ANYTIME_ENABLE_ATTR, "ZInteger");
        attrTypeHash.put(TIME_STARTHOUR_ATTR, "ZInteger");
        attrTypeHash.put(TIME_STARTMIN_ATTR, "ZInteger");
        attrTypeHash.put(TIME_ENDHOUR_ATTR, "ZInteger");
        attrTypeHash.put(TIME_ENDMIN_ATTR, "ZInteger");
        attrTypeHash.put(AUTO_LOGOUT_ENABLE_ATTR, "ZInteger");
        attrTypeHash.put(OSS_USER_ATTR, "ZInteger");
    }
    
    /**
     * Constructor for ADSOperatorData which accepts a OperatorHandle object.
     *
     * @param  oh OperatorHandle
     * 
     */
    public ADSOperatorData(OperatorHandle oh) {
    	
        // NUM_ATTRIBUTES is passed to the superclass here, while attrTypeHash decides which
        // attributes are actually created.
        super(oh, NUM_ATTRIBUTES);
    }
    
    /**
     * Constructor for ADSOperatorData which does not accept any
     * parameters.
     *
     */
    public ADSOperatorData() {
    	
    	// A fresh OperatorHandle keeps getOperatorHandle from returning null on a default-built
    	// object.
    	super(new OperatorHandle(), NUM_ATTRIBUTES);
    }
    
    /**
     * Copy Constructor for ADSOperatorData.
     *
     * @param  data ADSOperatorData
     * 
     */
    public ADSOperatorData(ADSOperatorData data) {
    	
		super(data);
	}
    
    /**
     * Initialize standard data structures, as well as the
     * data-structures specific to this extended class
     *
     */
    protected void init() {
	
		super.init();
	}
    
    /**
     * Called to tell AbstractData to fill in attribute objects for all
     * the specific attributes of this class.
     *
     */
	public void createAllAttributes() {
    
        // Make sure data structures are ready to go...
        if (attrTypeHash == null) {
            init();
        }
        // The superclass attributes are created before the operator ones from attrTypeHash.
        super.createAllAttributes();

        // To just call standard routine.
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * getOperatorHandle returns the Handle object. 
     *
     * @return OperatorHandle.
     */
    public OperatorHandle getOperatorHandle() {
    	
        return ((OperatorHandle) getHandle());
    }

    /** 
     * returns operator name by accessing the attribute list.
     * @return ZString operatorName
     */
    public ZString getOperatorName() {
    	
        return ((ZString) attrList.get(OPERATOR_NAME_ATTR));
    }

    /** 
     * setOperatorName method can be used to set operator
     * name.
     * 
     * @param name
     */
    public void setOperatorName(String name) {
    	
        updateStringAttr(OPERATOR_NAME_ATTR, name);
    }
    
    /** 
     * gets the password associated with the operator.
     * 
     * @return ZString password
     */
    public ZString getPassword() {
    	
        return ((ZString) attrList.get(PASSWORD_ATTR));
    }
    
    /**
     * set the password of the operator.
     * @param password string
     */
    public void setPassword(String password) {
    	
        updateStringAttr(PASSWORD_ATTR, password);
    }
    
    /**
     * get the <code>ZInteger</code> value of operator state.
     * @return ZInteger.
     */
    public ZInteger getState() {
    	
        return ((ZInteger) attrList.get(OPER_STATE_ATTR));
    }
    
    /** setState method can be used to set the logged in
     * Operator status to OPER_ACTIVE (active)
     * or OPER_INACTIVE (inactive)
     * 
     * @param state
     */
    public void setState(int state) {
    	
        updateIntegerAttr(OPER_STATE_ATTR, state);
    }
    
    /** isActive method can be used to find out if logged in
     * Operator is active or inactive
     * 
     * @return true if the state is OPER_ACTIVE
     */
    public boolean isActive() {
    	
    	// This throws NullPointerException if the state attribute has not been created or
    	// extracted yet.
    	return ((getState().getCurrentValue() == OPER_ACTIVE) ? true : false);
    }
    
    /**
     * gets the session id of operator.
     * @return ZDouble
     */
    public ZDouble getSessionId() {
    	
        return ((ZDouble) attrList.get(SESSION_ID_ATTR));
    }
    
    /**
     * sets the session id of operator.
     * @param session_id.
     */
    public void setSessionId(double session_id) {
    	
        updateDoubleAttr(SESSION_ID_ATTR, session_id);
    }
    
    /** 
     * setSessionId method can be used to set the logged in
     * Operators Session Id
     * 
     * @param session_id
     */
    public void setSessionId(String session_id) {
    	
    	// A string that is not a number throws NumberFormatException before any attribute is
    	// changed.
    	double value = Double.parseDouble(session_id);
    	setSessionId(value);
    }

    /**
     * gets the default group of operator.
     * @return ZInteger
     */
    public ZInteger getDefaultGroup() {
    	
        return ((ZInteger) attrList.get(DEFAULT_GROUP_ATTR));
    }
    
    /** 
     * setDefaultGroup method can be used to set Operator Group
     * 
     * @param group
     */
    public void setDefaultGroup(int group) {
    	
        updateIntegerAttr(DEFAULT_GROUP_ATTR, group);
    }
    
    /** 
     * setDefaultGroup method can be used to set Operator Group
     * 
     * @param group
     */
    public void setDefaultGroup(String group) {
    	
    	// A string that is not a number throws NumberFormatException and leaves the default group
    	// unchanged.
    	int gp = Integer.parseInt(group);
    	setDefaultGroup(gp);
    }

    /**
     * gets the current group of operator.
     * @return ZInteger
     */
    public ZInteger getCurrentGroup() {
    	
        return ((ZInteger) attrList.get(CURRENT_GROUP_ATTR));
    }

    /** 
     * setCurrentGroup method can be used to set Operator Group
     * 
     * @param group
     */
    public void setCurrentGroup(int group) {
    	
        updateIntegerAttr(CURRENT_GROUP_ATTR, group);
    }

    /** 
     * setCurrentGroup method can be used to set Operator Group
     * 
     * @param group
     */
    public void setCurrentGroup(String group) {
    	
    	// A string that is not a number throws NumberFormatException and leaves the current group
    	// unchanged.
    	int gp = Integer.parseInt(group);
    	setCurrentGroup(gp);
    }
    
    /**
     * gets the number of bad login attempts in integer.
     * @return ZInteger
     */
    public ZInteger getBadLogins() {
    	
        return ((ZInteger) attrList.get(BAD_LOGINS_ATTR));
    }
    
    /** 
     * updates bad login value by 1.
     * 
     * @return the new bad login count
     */
    public int updateBadLogins() {
    	
    	// The bad logins attribute must already exist, or getCurrentValue throws
    	// NullPointerException.
    	ZInteger bl = (ZInteger)attrList.get(BAD_LOGINS_ATTR);
    	int count = bl.getCurrentValue();
    	// For example, a stored count of 2 is written back as 3 and 3 is returned; the count has
    	// no upper limit, so it wraps past Integer.MAX_VALUE.
    	count++;
    	setBadLogins(count);
    	return count;
    }
    
    /**
     * This method sets  the bad login count to ZERO
     */
    public void clearBadLogins(){
    	setBadLogins(0);    	
    }

    /** 
     * setBadLogins method can be used to set probable no. of
     * bad logins.
     * 
     * @param badLogin.
     */
    public void setBadLogins(int badLogin) {
    	
        updateIntegerAttr(BAD_LOGINS_ATTR, badLogin);
    }
    
    /** 
     * setBadLogins method can be used to set probable no. of
     * bad logins.
     * 
     * @param badLogin.
     */
    public void setBadLogins(String badLogin) {
    	
    	// A string that is not a number throws NumberFormatException before setBadLogins is
    	// called.
    	int b = Integer.parseInt(badLogin);
    	
    	setBadLogins(b);
    }
    
    /**
     * gets the flag that determines if re-authentication is necessary
     * @return ZInteger
     */
    public ZInteger getReAuthenticate() {
    	
        return ((ZInteger) attrList.get(RE_AUTHENTICATE_ATTR));
    }
    
    /**
     * This method sets the re-authentication flag for operator.
     * @param re_ath
     */
    public void setReAuthenticate(int re_ath) {
    	
        updateIntegerAttr(RE_AUTHENTICATE_ATTR, re_ath);
    }
    
    /**
     * gets the change password status 
     * @return ZInteger
     */
    public ZInteger getChangePassword() {
    	
        return ((ZInteger) attrList.get(CHANGE_PASSWORD_ATTR));
    }
    
    /**
     * This method sets the change password status
     * for operator.
     * @param cpwd
     */
    public void setChangePassword(int cpwd) {
    	
        updateIntegerAttr(CHANGE_PASSWORD_ATTR, cpwd);
    }
    
     /**
     * gets the expire password status 
     * @return ZInteger
     */
    public ZInteger getExpirePassword() {
    	
        return ((ZInteger) attrList.get(EXPIRE_PASSWORD_ATTR));
    }
    
    /**
     * This method sets the expire password status for operator.
     * @param epwd
     */
    public void setExpirePassword(int epwd) {
    	
        updateIntegerAttr(EXPIRE_PASSWORD_ATTR, epwd);
    }
    
     /**
     * gets the User Admin Permission status 
     * @return ZInteger
     */
    public ZInteger getUserAdminPermission() {
    	
        return ((ZInteger) attrList.get(USER_ADMIN_PERMISSION_ATTR));
    }
    
    /**
     * This method sets the User Admin Permission status for operator.
     * A value of 1 is stored as 0.
     * @param perm
     */
    public void setUserAdminPermission(int perm) {
    	// An input of 1 (OPER_ACTIVE) is stored as 0; any other value is stored as given, and
    	// isAdministrator treats only 2 as admin.
    	if( perm == OPER_ACTIVE)
    		perm = 0;
        updateIntegerAttr(USER_ADMIN_PERMISSION_ATTR, perm);
    }
    
     /**
     * gets the Region Permission status 
     * @return ZInteger
     */
    public ZInteger getRegionPermission() {
    	
        return ((ZInteger) attrList.get(REGION_PERMISSION_ATTR));
    }
    
    /**
     * This method sets the Region Permission status for operator.
     * @param perm
     */
    public void setRegionPermission(int perm) {
        updateIntegerAttr(REGION_PERMISSION_ATTR, perm);
    }
    
     /**
     * gets the Equipment Permission status 
     * @return ZInteger
     */
    public ZInteger getEquipmentPermission() {
    	
        return ((ZInteger) attrList.get(EQUIPMENT_PERMISSION_ATTR));
    }
    
    /**
     * This method sets the Equipment Permission status for operator.
     * @param perm
     */
    public void setEquipmentPermission(int perm) {
        updateIntegerAttr(EQUIPMENT_PERMISSION_ATTR, perm);
    }
    
     /**
     * gets the Resource Permission status 
     * @return ZInteger
     */
    public ZInteger getResourcePermission() {
    	
        return ((ZInteger) attrList.get(RESOURCE_PERMISSION_ATTR));
    }
    
    /**
     * This method sets the Resource Permission status for operator.
     * @param perm
     */
    public void setResourcePermission(int perm) {
        updateIntegerAttr(RESOURCE_PERMISSION_ATTR, perm);
    }
    
     /**
     * gets the Subscriber Permission status 
     * @return ZInteger
     */
    public ZInteger getSubscriberPermission() {
    	
        return ((ZInteger) attrList.get(SUBSCRIBER_PERMISSION_ATTR));
    }
    
    /**
     * This method sets the Subscriber Permission status for operator.
     * @param perm
     */
    public void setSubscriberPermission(int perm) {
        updateIntegerAttr(SUBSCRIBER_PERMISSION_ATTR, perm);
    }
    
     /**
     * gets the Alarm Permission status 
     * @return ZInteger
     */
    public ZInteger getAlarmPermission() {
    	
        return ((ZInteger) attrList.get(ALARM_PERMISSION_ATTR));
    }
    
    /**
     * This method sets the Alarm Permission status for operator. 
     * @param perm
     */
    public void setAlarmPermission(int perm) {
        updateIntegerAttr(ALARM_PERMISSION_ATTR, perm);
    }
    
     /**
     * gets the Diagnostics Permission status 
     * @return ZInteger
     */
    public ZInteger getDiagnosticsPermission() {
    	
        return ((ZInteger) attrList.get(DIAGNOSTICS_PERMISSION_ATTR));
    }
    
    /**
     * This method sets the Diagnostics Permission status for operator.
     * A value of 1 is stored as 0.
     * 
     * @param perm
     */
    public void setDiagnosticsPermission(int perm) {
    	// An input of 1 is stored as 0, as in setUserAdminPermission; other values are kept.
    	if( perm == OPER_ACTIVE)
    		perm = 0;
        updateIntegerAttr(DIAGNOSTICS_PERMISSION_ATTR, perm);
    }
    
     /**
     * gets the View All Groups status 
     * @return ZInteger
     */
    public ZInteger getViewAllGroups() {
    	
        return ((ZInteger) attrList.get(VIEW_ALL_GROUPS_ATTR));
    }
    
    /**
     * This method sets the View All Groups status for operator.
     * @param perm
     */
    public void setViewAllGroups(int perm) {
    	
        updateIntegerAttr(VIEW_ALL_GROUPS_ATTR, perm);
    }
    
    /**
     * This method checks the Operator is super user or not
     * @return boolean.
     */
    public boolean isSuperUser() {
    	  	
    	// This throws NullPointerException if the operator name attribute is missing.
    	String name = getOperatorName().getCurrentValueAsString();
    	// The match is exact and case-sensitive, so "Admin" returns false.
    	if(name.equals("admin"))
    		return true;
    	else
    		return false;
    	
    }
    
    /**
     * This method checks the Operator has administrator privileges or not.
     * @return boolean.
     */
    public boolean isAdministrator(){
    	
    	// Only a stored value of 2 (OPER_INACTIVE) counts as admin; a 1 passed to the setter is
    	// stored as 0 and so does not.
    	int user_permission = this.getUserAdminPermission().getCurrentValue();
		return ( user_permission == OPER_INACTIVE);
    }

    /**
     * Get Alarm Panel Enabled status
     * @return ZInteger.
     */
    public ZInteger getAlarmPanelEnabled() {
    	
        return ((ZInteger) attrList.get(ALARM_PANEL_ENABLED));
    }
    
    /**
     * Set Alarm Panel Enabled status
     * @param enabled
     */
    public void setAlarmPanelEnabled(int enabled) {
    	
        updateIntegerAttr(ALARM_PANEL_ENABLED, enabled);
    }

    /**
     * getClientIPAddress returns the client IP address. 
     *
     * @return ZString
     */
    public ZString getClientIPAddress() {
    	
        return ((ZString) attrList.get(CLIENT_IP_ADDRESS_ATTR));
    }
    
    /**
     * setClientIPAddress is used to set the client IPAddress
     * @param zmsIPAddress
     */
    public void setClientIPAddress(String zmsIPAddress) {
    	
        updateStringAttr(CLIENT_IP_ADDRESS_ATTR, zmsIPAddress);
    }
    
    /**
     * getAnyDayEnable returns the  Any Day Enable. 
     *
     * @return ZInteger
     */
    public ZInteger getAnyDayEnable() {
    	
        return ((ZInteger) attrList.get(ANYDAY_ENABLE_ATTR));
    }
    
    /**
     * setAnyDayEnable is used to Enable AnyDay
     * @param value
     */
    public void setAnyDayEnable(int value) {
    	
        updateIntegerAttr(ANYDAY_ENABLE_ATTR, value);
    }
    
    /**
     * getDateSelection returns the  Date Selection. 
     *
     * @return ZBitSet
     */
    public ZBitSet getDateSelection() {
    	
        return ((ZBitSet) attrList.get(DATE_SELECTION_ATTR));
    }
    
    /**
     * setDateSelection is used to set Date Selection
     * @param value
     */
    public void setDateSelection(BitSet value) {
    	
        updateBitSetAttr(DATE_SELECTION_ATTR, value);
    }
    
    /**
     * getAnyTimeEnable returns the  Any Time Enable. 
     *
     * @return ZInteger
     */
    public ZInteger getAnyTimeEnable() {
    	
        return ((ZInteger) attrList.get(ANYTIME_ENABLE_ATTR));
    }
    
    /**
     * setAnyTimeEnable is used set Any Time Enable
     * @param value
     */
    public void setAnyTimeEnable(int value) {
    	
        updateIntegerAttr(ANYTIME_ENABLE_ATTR, value);
    }
    
    /**
     * getTimeStartHour returns the  Time Start Hour. 
     *
     * @return ZInteger
     */
    public ZInteger getTimeStartHour() {
    	
        return ((ZInteger) attrList.get(TIME_STARTHOUR_ATTR));
    }
    
    /**
     * setTimeStartHour is used to set Time Start Hour
     * @param value
     */
    public void setTimeStartHour(int value) {
    	
        updateIntegerAttr(TIME_STARTHOUR_ATTR, value);
    }
    
    /**
     * getTimeStartMin returns the  Time Start Min. 
     *
     * @return ZInteger
     */
    public ZInteger getTimeStartMin() {
    	
        return ((ZInteger) attrList.get(TIME_STARTMIN_ATTR));
    }
    
    /**
     * setTimeStartMin is used to set Time Start Min
     * @param value
     */
    public void setTimeStartMin(int value) {
    	
        updateIntegerAttr(TIME_STARTMIN_ATTR, value);
    }
    
    /**
     * getTimeEndHour returns the  Time End Hour. 
     *
     * @return ZInteger
     */
    public ZInteger getTimeEndHour() {
    	
        return ((ZInteger) attrList.get(TIME_ENDHOUR_ATTR));
    }
    
    /**
     * setTimeEndHour is used to set Time End Hour
     * @param value
     */
    public void setTimeEndHour(int value) {
    	
        updateIntegerAttr(TIME_ENDHOUR_ATTR, value);
    }
    
    /**
     * getTimeEndMin returns the  Time End Min. 
     *
     * @return ZInteger
     */
    public ZInteger getTimeEndMin() {
    	
        return ((ZInteger) attrList.get(TIME_ENDMIN_ATTR));
    }
    
    /**
     * setTimeEndMin is used to set Time End Min
     * @param value
     */
    public void setTimeEndMin(int value) {
    	
        updateIntegerAttr(TIME_ENDMIN_ATTR, value);
    }
    
    /**
     * getAutoLogoutEnable returns the Auto Logout Enable. 
     *
     * @return ZInteger
     */
    public ZInteger getAutoLogoutEnable() {
    	
        return ((ZInteger) attrList.get(AUTO_LOGOUT_ENABLE_ATTR));
    }
    
    /**
     * setAutoLogoutEnable is used to set Auto Logout Enable
     * @param value
     */
    public void setAutoLogoutEnable(int value) {
    	
        updateIntegerAttr(AUTO_LOGOUT_ENABLE_ATTR, value);
    }
    
    /**
     * getOssUser returns the OSS user flag. 
     *
     * @return ZInteger
     */
    public ZInteger getOssUser() {
    	
        return ((ZInteger) attrList.get(OSS_USER_ATTR));
    }
    
    /**
     * setOssUser is used to set the OSS user flag
     * @param value
     */
    public void setOssUser(int value) {
    	
        updateIntegerAttr(OSS_USER_ATTR, value);
    }
    
    
    /**
	 * This method extracts from attribute hash table which holds attribute Name
	 * and Value
	 * 
	 * @param valueHash <code>Hashtable</code> object which holds attribute
	 *            name-value pairs for the object.
	 * @param clearAttrList Flag to indicate whether there is need to clear
	 *            attributes before extracting data from attribute list
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {

		// Call the parent's initializations...
		if (attrTypeHash == null) {
			init();
		}
		// The operator extract below always passes false for clearing, so it does not undo the
		// superclass step.
		super.extractFromAttrList(valueHash, clearAttrList);

		// Call standard extract routine
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}	
	
    /**
     * This method returns the string representation of instance
     *
     * @return String
     */
    public String toString() {
    	
        StringBuffer buf = new StringBuffer();

        ZString zstr = getOperatorName();

        // Each attribute is checked for null, so toString can run on an object that was only
        // partly filled.
        if (zstr != null) {
            buf.append("\nName: ").append(zstr.getCurrentValue());
        }

        ZDouble zid = getSessionId();

        if (zid != null) {
            buf.append("\nSession ID: ").append(zid.getCurrentValue());
        }

        ZInteger zint = getState();

        if (zint != null) {
            buf.append("\nState: ").append(zint.getCurrentValue());
        }

        zint = getBadLogins();

        if (zint != null) {
            buf.append("\nBad Logins: ").append(zint.getCurrentValue());
        }

        zint = getCurrentGroup();

        if (zint != null) {
            buf.append("\nGroup: ").append(zint.getCurrentValue());
        }
        
        zint = getViewAllGroups();

        if (zint != null) {
            buf.append("\nView All Groups: ").append(zint.getCurrentValue());
        }
        
        zint = getUserAdminPermission();

        if (zint != null) {
            buf.append("\nUser Admin Permission: ").append(zint.getCurrentValue());
        }
        
        zint = getRegionPermission();

        if (zint != null) {
            buf.append("\nRegion Permission: ").append(zint.getCurrentValue());
        }
        
        zint = getEquipmentPermission();

        if (zint != null) {
            buf.append("\nEquipment Permission: ").append(zint.getCurrentValue());
        }
        
        zint = getResourcePermission();

        if (zint != null) {
            buf.append("\nResource Permission: ").append(zint.getCurrentValue());
        }
        
        zint = getSubscriberPermission();

        if (zint != null) {
            buf.append("\nSubscriber Permission: ").append(zint.getCurrentValue());
        }
        
        zint = getAlarmPermission();

        if (zint != null) {
            buf.append("\nAlarm Permission: ").append(zint.getCurrentValue());
        }
        
        zint = getDiagnosticsPermission();

        if (zint != null) {
            buf.append("\nDiagnostics Permission: ").append(zint.getCurrentValue());
        }
        
        zint = getAlarmPanelEnabled();

        if (zint != null) {
        	int enabled = zint.getCurrentValue();
        	// Only the value 1 prints True; any other value prints False.
        	if(enabled == 1)
        		buf.append("\nAlarm Panel Enabled: True");
        	else
        		buf.append("\nAlarm Panel Enabled: False");
        }
        
        zint = getAnyDayEnable();
        if (zint != null) {
        	buf.append("\nAnyDayEnable: ").append(zint.getCurrentValue());
        }
        
        // Unlike the other fields, this one is read without a null check on the ZBitSet, so a
        // missing date selection throws NullPointerException.
        String str = getDateSelection().getCurrentValueAsString();
        if (str != null) {
        	buf.append("\nDateSelection: ").append(str);
        }
        
        zint = getAnyTimeEnable();
        if (zint != null) {
        	buf.append("\nAnyTimeEnable: ").append(zint.getCurrentValue());
        }
        
        zint = getTimeStartHour();
        if (zint != null) {
        	buf.append("\nTimeStartHour: ").append(zint.getCurrentValue());
        }
        
        zint = getTimeStartMin();
        if (zint != null) {
        	buf.append("\nTimeStartMin: ").append(zint.getCurrentValue());
        }
        
        zint = getTimeEndHour();
        if (zint != null) {
        	buf.append("\nTimeEndHour: ").append(zint.getCurrentValue());
        }
        
        zint = getTimeEndMin();
        if (zint != null) {
        	buf.append("\nTimeEndMin: ").append(zint.getCurrentValue());
        }
        
        zint = getAutoLogoutEnable();
        if (zint != null) {
        	buf.append("\nEnableAutoLogout: ").append(zint.getCurrentValue());
        }
        
        zint = getOssUser();
        if (zint != null) {
        	buf.append("\nIsOssUser: ").append(zint.getCurrentValue());
        }
        
        return buf.toString();
    }
    

    /**
     * Returns a copy of this data object.
     */
	public Object clone() {
    	
		// The copy is made through the copy constructor, so its contents depend on how the
		// superclass copies attrList.
		return new ADSOperatorData(this);
	}
		
    /**
     * Overrides superclasses getOper method. Returns the
     * oper used for persistence of this data.
     * @return AdsOper object.
     * 
     */
	protected AdsOper getOper() {
    	
        // A new oper is created on every call, so no oper state is shared between calls.
        return new ADSOperatorOper();
    }
}
