/*
 * Keeps the settings of a VoIP server profile as typed attribute objects in the inherited
 * attrList, each stored under one of the string keys declared here. A static table maps every key
 * to the name of its value type, and createAllAttributes and extractFromAttrList give that table
 * to the inherited std helpers after the superclass version has run. Getters read a key from
 * attrList and cast the result to its declared type. Setters take plain Java values and pass them
 * to the inherited update helper for that type. clone goes through the copy constructor, and
 * createBL supplies the business-logic operator paired with this data class.
 */
package com.dorvovan.zms.cs.CsData.dynOmci;

import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVoipServerHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.dynOmci.CSDynOmciCpeVoipServerBL;

import java.util.Hashtable;

public class CSDynOmciCpeVoipServerData extends CSEntityData {

    /**
     * Passed to the superclass constructor and used as the starting capacity of attrTypeHash; the
     * static block puts exactly 25 keys, so a new attribute means raising this count as well.
     */
    public final static transient int NUM_ATTRIBUTES = 25;

    /**
     * The string values, not the constant names, are the keys used in attrTypeHash and attrList;
     * for example SIG_REG_EXPIRY_TIME stores under "sipRegExpiryTime".
     */
    public static final transient String PROFILE_NAME = "profileName";
    public static final transient String PRIMARY_SERVER = "primaryServer";
    public static final transient String SECONDARY_SERVER = "secondaryServer";
    public static final transient String SIG_PROTOCOL = "sigProtocol";
    public static final transient String SIG_REG_EXPIRY_TIME = "sipRegExpiryTime";
    public static final transient String SIG_REG_START_TIME = "sipRegStartTime";
    public static final transient String SIP_DOMAIN = "sipDomain";
    public static final transient String SIP_REGISTRAR = "sipRegistrar";
    public static final transient String SOFT_SWITCH = "softSwitch";
    public static final transient String MGC_VERSION = "mgcVersion";
    public static final transient String MGC_MSG_FORMAT = "mgcMsgFormat";
    public static final transient String MAX_RETRY_TIME = "maxRetryTime";
    public static final transient String MAX_RETRY_ATTEMPTS = "maxRetryAttempts";
    public static final transient String MGC_SERVICE_CHANGE_DELAY = "mgcServiceChangeDelay";
    public static final transient String MGC_TERMINATION_ID_BASE = "mgcTerminationIdBase";
    public static final transient String RELEASE_TIMER = "releaseTimer";
    public static final transient String ROH_TIMER = "rohTimer";
    public static final transient String DSCP_MARK = "dscpMark";
    public static final transient String PIGGY_BACK_EVENTS = "piggyBackEvents";
    public static final transient String OOB_TONE_EVENTS = "oobToneEvents";
    public static final transient String OOB_DTMF_EVENTS = "oobDtmfEvents";
    public static final transient String OOB_CAS_EVENTS = "oobCasEvents";
    public static final transient String PARTIAL_DIAL_TIMEOUT = "partialDialTimeout";
    public static final transient String CRITICAL_DIAL_TIMEOUT = "criticalDialTimeout";
    public static final transient String SERVER_INDEX = "serverIndex";
    

    /**
     * Shared by all instances; maps each attribute key to the simple name of its value class,
     * which the std helpers receive to create or extract every attribute of this class.
     */
    private static Hashtable attrTypeHash = null;

    static {
        // With load factor 1 the threshold equals the capacity, so the 25 puts below fit without
        // the table rehashing.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
        attrTypeHash.put(PROFILE_NAME, "ZString");
        // The primary and secondary server, SIP domain and SIP registrar keys are typed
        // ZIPAddress, which is why their setters take a String and go through updateIPAddressAttr.
        attrTypeHash.put(PRIMARY_SERVER, "ZIPAddress");
        attrTypeHash.put(SECONDARY_SERVER, "ZIPAddress");
        attrTypeHash.put(SIG_PROTOCOL, "ZInteger");
        attrTypeHash.put(SIG_REG_EXPIRY_TIME, "ZInteger");
        attrTypeHash.put(SIG_REG_START_TIME, "ZInteger");
        attrTypeHash.put(SIP_DOMAIN, "ZIPAddress");
        attrTypeHash.put(SIP_REGISTRAR, "ZIPAddress");
        attrTypeHash.put(SOFT_SWITCH, "ZString");
        attrTypeHash.put(MGC_VERSION, "ZInteger");
        attrTypeHash.put(MGC_MSG_FORMAT, "ZInteger");
        attrTypeHash.put(MAX_RETRY_TIME, "ZInteger");
        attrTypeHash.put(MAX_RETRY_ATTEMPTS, "ZInteger");
        attrTypeHash.put(MGC_SERVICE_CHANGE_DELAY, "ZInteger");
        attrTypeHash.put(MGC_TERMINATION_ID_BASE, "ZString");
        attrTypeHash.put(RELEASE_TIMER, "ZInteger");
        attrTypeHash.put(ROH_TIMER, "ZInteger");
        attrTypeHash.put(DSCP_MARK, "ZInteger");
        attrTypeHash.put(PIGGY_BACK_EVENTS, "ZInteger");
        attrTypeHash.put(OOB_TONE_EVENTS, "ZInteger");
        attrTypeHash.put(OOB_DTMF_EVENTS, "ZInteger");
        attrTypeHash.put(OOB_CAS_EVENTS, "ZInteger");
        attrTypeHash.put(PARTIAL_DIAL_TIMEOUT, "ZInteger");
        attrTypeHash.put(CRITICAL_DIAL_TIMEOUT, "ZInteger");
        attrTypeHash.put(SERVER_INDEX, "ZInteger");
    }

    /**
     * Starts with a new, empty handle; use the handle constructor when the entity's identity is
     * already known.
     */
    public CSDynOmciCpeVoipServerData() {
        super(new DynOmciCpeVoipServerHandle(), NUM_ATTRIBUTES);
    }

    public CSDynOmciCpeVoipServerData(DynOmciCpeVoipServerHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Used by clone, so a clone is built by the superclass copy logic and keeps this subclass's
     * runtime type.
     */
    public CSDynOmciCpeVoipServerData(CSDynOmciCpeVoipServerData data) {
        super(data);
    }

    protected void init() {
        super.init();
    }

    public ZString getProfileName() {
        // Each getter casts whatever is stored under its key; if a value of another class were
        // stored there, the cast would throw ClassCastException.
        return (ZString) (attrList.get(PROFILE_NAME));
    }

    public void setProfileName(String profileName) {
        updateStringAttr(PROFILE_NAME, profileName);
    }
    
    public ZInteger getSigProtocol() {
        return (ZInteger) (attrList.get(SIG_PROTOCOL));
    }

    public void setSigProtocol(int sigProtocol) {
        updateIntegerAttr(SIG_PROTOCOL, sigProtocol);
    }
    
    public ZInteger getRegExpiryTime() {
        return (ZInteger) (attrList.get(SIG_REG_EXPIRY_TIME));
    }

    /**
     * The argument is stored as the registration expiry time under SIG_REG_EXPIRY_TIME, whatever
     * the parameter is called.
     */
    public void setRegExpiryTime(int sigProtocol) {
        updateIntegerAttr(SIG_REG_EXPIRY_TIME, sigProtocol);
    }
    
    public ZInteger getRegStartTime() {
        return (ZInteger) (attrList.get(SIG_REG_START_TIME));
    }

    /**
     * The argument is stored as the registration start time under SIG_REG_START_TIME.
     */
    public void setRegStartTime(int sigProtocol) {
        updateIntegerAttr(SIG_REG_START_TIME, sigProtocol);
    }
    
    public ZInteger getMgcVersion() {
        return (ZInteger) (attrList.get(MGC_VERSION));
    }

    public void setMgcVersion(int mgcVersion) {
        updateIntegerAttr(MGC_VERSION, mgcVersion);
    }
    
    public ZInteger getMgcMsgFormat() {
        return (ZInteger) (attrList.get(MGC_MSG_FORMAT));
    }

    public void setMgcMsgFormat(int format) {
        updateIntegerAttr(MGC_MSG_FORMAT, format);
    }
    
    public ZInteger getRetryTime() {
        return (ZInteger) (attrList.get(MAX_RETRY_TIME));
    }

    public void setRetryTime(int retryTime) {
        updateIntegerAttr(MAX_RETRY_TIME, retryTime);
    }
    
    public ZInteger getRetryAttempts() {
        return (ZInteger) (attrList.get(MAX_RETRY_ATTEMPTS));
    }

    public void setRetryAttempts(int retryAttempts) {
        updateIntegerAttr(MAX_RETRY_ATTEMPTS, retryAttempts);
    }
    
    public ZInteger getMgcScDelay() {
        return (ZInteger) (attrList.get(MGC_SERVICE_CHANGE_DELAY));
    }

    public void setMgcScDelay(int scDelay) {
        updateIntegerAttr(MGC_SERVICE_CHANGE_DELAY, scDelay);
    }
    
    public ZInteger getReleaseTimer() {
        return (ZInteger) (attrList.get(RELEASE_TIMER));
    }

    public void setReleaseTimer(int relTimer) {
        updateIntegerAttr(RELEASE_TIMER, relTimer);
    }
    
    public ZInteger getRohTimer() {
        return (ZInteger) (attrList.get(ROH_TIMER));
    }

    public void setRohTimer(int rohTimer) {
        updateIntegerAttr(ROH_TIMER, rohTimer);
    }
    
    public ZInteger getDscpMark() {
        return (ZInteger) (attrList.get(DSCP_MARK));
    }

    public void setDscpMark(int dscpMark) {
        updateIntegerAttr(DSCP_MARK, dscpMark);
    }
    
    public ZInteger getPiggyBackEvents() {
        return (ZInteger) (attrList.get(PIGGY_BACK_EVENTS));
    }

    public void setPiggyBackEvents(int pbEvents) {
        updateIntegerAttr(PIGGY_BACK_EVENTS, pbEvents);
    }
    
    public ZInteger getOobToneEvents() {
        return (ZInteger) (attrList.get(OOB_TONE_EVENTS));
    }

    public void setOobToneEvents(int toneEvents) {
        updateIntegerAttr(OOB_TONE_EVENTS, toneEvents);
    }

    public ZInteger getOobDtmfEvents() {
        return (ZInteger) (attrList.get(OOB_DTMF_EVENTS));
    }

    public void setOobDtmfEvents(int dtmfEvents) {
        updateIntegerAttr(OOB_DTMF_EVENTS, dtmfEvents);
    }
    
    public ZInteger getCasEvents() {
        return (ZInteger) (attrList.get(OOB_CAS_EVENTS));
    }

    public void setCasEvents(int casEvents) {
        updateIntegerAttr(OOB_CAS_EVENTS, casEvents);
    }
    
    public ZInteger getPartialDialTimeout() {
        return (ZInteger) (attrList.get(PARTIAL_DIAL_TIMEOUT));
    }

    public void setPartialDialTimeout(int partialDialTimeout) {
        updateIntegerAttr(PARTIAL_DIAL_TIMEOUT, partialDialTimeout);
    }
    
    public ZInteger getCriticalDialTimeout() {
        return (ZInteger) (attrList.get(CRITICAL_DIAL_TIMEOUT));
    }

    public void setCriticalDialTimeout(int criticalDialTimeout) {
        updateIntegerAttr(CRITICAL_DIAL_TIMEOUT, criticalDialTimeout);
    }
    
    public ZInteger getServerIndex() {
        return (ZInteger) (attrList.get(SERVER_INDEX));
    }

    public void setServerIndex(int value) {
        updateIntegerAttr(SERVER_INDEX, value);
    }
    
    public ZIPAddress getPrimaryServerIP() {
        return (ZIPAddress) (attrList.get(PRIMARY_SERVER));
    }

    /**
     * The address arrives as text; updateIPAddressAttr is the step that turns it into the
     * ZIPAddress value read back by getPrimaryServerIP.
     */
    public void setPrimaryServerIP(String ip) {
        updateIPAddressAttr(PRIMARY_SERVER, ip);
    }
    
    public ZIPAddress getSecondaryServerIP() {
        return (ZIPAddress) (attrList.get(SECONDARY_SERVER));
    }

    public void setSecondaryServerIP(String ip) {
        updateIPAddressAttr(SECONDARY_SERVER, ip);
    }
    
    public ZIPAddress getSipDomain() {
        return (ZIPAddress) (attrList.get(SIP_DOMAIN));
    }

    public void setSipDomain(String ip) {
        updateIPAddressAttr(SIP_DOMAIN, ip);
    }
    
    public ZIPAddress getSipRegistrar() {
        return (ZIPAddress) (attrList.get(SIP_REGISTRAR));
    }

    public void setSipRegistrar(String ip) {
        updateIPAddressAttr(SIP_REGISTRAR, ip);
    }
    
    public ZString getSoftSwitch() {
        return (ZString) (attrList.get(SOFT_SWITCH));
    }

    public void setSoftSwitch(String name) {
        updateStringAttr(SOFT_SWITCH, name);
    }
    
    public ZString getMgcTermIdBase() {
        return (ZString) (attrList.get(MGC_TERMINATION_ID_BASE));
    }

    public void setMgcTermIdBase(String idBase) {
        updateStringAttr(MGC_TERMINATION_ID_BASE, idBase);
    }

    /**
     * The superclass attributes are created first, then one attribute for each entry in
     * attrTypeHash, typed by the class name stored there.
     */
    public void createAllAttributes() {
        if (attrTypeHash == null) init();

        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * The caller's clearAttrList flag is passed only to the superclass step; this class's own keys
     * are always extracted with false as the third argument.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) init();

        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    public Object clone() {
        return new CSDynOmciCpeVoipServerData(this);
    }

    /**
     * Returns a new operator object on every call rather than a shared one.
     */
    protected CSBLOper createBL() {
        return new CSDynOmciCpeVoipServerBL();
    }
    
}
