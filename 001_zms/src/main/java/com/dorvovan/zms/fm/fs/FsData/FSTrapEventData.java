/*
 * Holds one received SNMP trap as a set of named, typed attributes kept in the inherited attrList:
 * version, community, enterprise, trap and specific type, remote host and port, snmpTrapOid,
 * provider id, plus up to 25 raw varbind strings of the form name=value. getVarBindsAsData parses
 * those strings once into an FSTrapVarBindsData, or its V1 subclass for version 1 traps, and
 * caches it in vb. setVarBind clears that cache. Most of the many accessors below simply forward
 * to the cached varbind data, so the first such call pays for the parse. A separate trapCode
 * field, outside attrList, picks which traps getMapLinkTrapEventData re-parents onto a map link.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.TrapEventHandle;
import com.dorvovan.zms.common.types.ZSimpleInteger;
import com.dorvovan.zms.common.types.ZSimpleString;
import com.dorvovan.zms.common.utils.MapLinkUtils;
import com.dorvovan.zms.cs.CsData.CSMapLinkData;

import java.util.Hashtable;

/**
 * The attribute names and value types used here come from the static attrTypeHash below, while
 * value storage and the updateStringAttr and updateIntegerAttr helpers are inherited.
 */
public class FSTrapEventData extends FSBaseEventData {
    static final long serialVersionUID = 4027439254460152021L;

    public FSTrapEventData() {
        // Each new instance gets its own fresh TrapEventHandle; NUM_ATTRIBUTES, the count of
        // entries in attrTypeHash, is passed up to the base.
        super(new TrapEventHandle(),NUM_ATTRIBUTES);
    }

    public FSTrapEventData(TrapEventHandle handle) {
        super(handle,NUM_ATTRIBUTES);
    }

    public FSTrapEventData(FSTrapEventData data) {
        // Copy constructor: the base is built as for a new event, and every piece of state is then
        // overwritten from the source in turn.
        super(new TrapEventHandle(),NUM_ATTRIBUTES);
        createAllAttributes();
        // Hashtable.clone is shallow, so the copy has its own table but shares the attribute value
        // objects themselves with the source.
        attrList = (Hashtable)data.getAttrList().clone();
        // The fresh handle given to super is replaced here by a clone of the source's handle.
        handle = (BaseHandle)data.getHandle().clone();
        // trapCode is not stored in attrList, so it must be copied by hand; without this line the
        // copy would keep the int default of 0.
        trapCode = data.getTrapCode();
        // Calling getVarBindsAsData on the source parses and caches its varbinds if that has not
        // happened yet, so this line also fills the source's vb cache.
        vb = (FSTrapVarBindsData)data.getVarBindsAsData().clone();
    }
    protected void init() {
        super.init();
    }
    public void createAllAttributes() {
        // The static initializer normally fills attrTypeHash, so init() only runs here if that
        // table is still null.
        if (attrTypeHash == null) {
            init();
        }
        // Base attributes are created first, then one attribute for each of the 34 names in
        // attrTypeHash.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }    

    /**
     * The caller's clearAttrList flag reaches only the base extraction; the trap attributes are
     * extracted with a fixed false.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    // Return the version attribute of the trap
    public ZSimpleString getVersion() {
        // Hashtable.get gives null for a missing key, so this and the other plain getters return
        // null when the attribute was never created.
        return (ZSimpleString)attrList.get(VERSION_ATTR);
    }	
    public void setVersion(String version) {
        // The String and int setters go through inherited update helpers keyed by the attribute
        // name constants.
        updateStringAttr(VERSION_ATTR, version);
    }	

    // Return the community attribute of the trap
    public ZSimpleString getCommunity() {
        return (ZSimpleString)attrList.get(COMMUNITY_ATTR);
    }	
    public void setCommunity(String community) {
        updateStringAttr(COMMUNITY_ATTR, community);
    }	

    // Return the enterprise attribute of the trap
    public ZSimpleString getEnterprise() {
        return (ZSimpleString)attrList.get(ENTERPRISE_ATTR);
    }	
    public void setEnterprise(String enterprise) {
        updateStringAttr(ENTERPRISE_ATTR, enterprise);
    }

    public ZSimpleInteger getTrapType() {
        return  (ZSimpleInteger)attrList.get(TRAP_TYPE_ATTR);
    }
    public void setTrapType(int trapType) {
        updateIntegerAttr(TRAP_TYPE_ATTR, trapType);
    }

    // Return the Specific-Type attribute
    public ZSimpleInteger getSpecificType() {
        return  (ZSimpleInteger)attrList.get(SPECIFIC_TYPE_ATTR);
    }
    public void setSpecificType(int specificType) {
        updateIntegerAttr(SPECIFIC_TYPE_ATTR, specificType);
    }

    public ZSimpleString getRemoteHost() {
        return (ZSimpleString)attrList.get(REMOTE_HOST_ATTR);
    }	
    public void setRemoteHost(String remoteHost) {
        updateStringAttr(REMOTE_HOST_ATTR, remoteHost);
    }	
    public ZSimpleInteger getRemotePort() {
        return (ZSimpleInteger)attrList.get(REMOTE_PORT_ATTR);
    }	
    public void setRemotePort(int remotePort) {
        updateIntegerAttr(REMOTE_PORT_ATTR, remotePort);
    }	

    // Return the snmpTrapOID attribute of the trap
    public ZSimpleString getSnmpTrapOID() {
        return (ZSimpleString)attrList.get(SNMP_TRAP_OID_ATTR);
    }	
	
    public void setSnmpTrapOID(String snmpTrapOid) {
        updateStringAttr(SNMP_TRAP_OID_ATTR, snmpTrapOid);
    }

    // Return the provider id attribute of the trap
    public ZSimpleInteger getProviderId() {
        return (ZSimpleInteger)attrList.get(PROVIDER_ID_ATTR);
    }	
    public void setProviderId(int providerId) {
        updateIntegerAttr(PROVIDER_ID_ATTR, providerId);
    }

    // get varbind specified by a number starting at 1
    public ZSimpleString getVarBind(int num) {
        // The attribute key is built from the number, so num 3 looks up "varbind3", which is
        // VARBIND3_ATTR; only 1 to 25 are accepted.
        ZSimpleString varbind = null;

        if ( num >= MIN_VARBIND_NUM && num <= MAX_VARBIND_NUM ) {
	    String varbindAttr = "varbind" + num;
	    varbind = (ZSimpleString)attrList.get(varbindAttr);
	} else {
	    // Out-of-range numbers such as 0 or 26 are only traced at level 1, and null is returned.
	    Debug.trace("FaultService", 1, 
		          "varbind" + num + " is out of valid range" +
		          " of varbind" + MIN_VARBIND_NUM + 
			  " - varbind" + MAX_VARBIND_NUM);
	}
	return varbind;
    }	
	
    // set varbind specified by a number starting at 1
    public void setVarBind(int num, String varbind) {

	// Same range rule as getVarBind; an out-of-range number writes nothing.
	if ( num >= MIN_VARBIND_NUM && num <= MAX_VARBIND_NUM ) {
	    String varbindAttr = "varbind" + num;
	    updateStringAttr(varbindAttr, varbind);
	} else {
	    Debug.trace("FaultService", 1, 
		          "varbind" + num + " is out of valid range" +
		          " of varbind" + MIN_VARBIND_NUM + 
			  " - varbind" + MAX_VARBIND_NUM);
	}
	// The parsed cache is dropped on every call, even an out-of-range one, so the next
	// getVarBindsAsData re-parses from the attributes. Any change made only through the parsed
	// data, for example setAlarmAction, is lost at that point.
	vb = null;
    }

    // sets vb data
    public void setVarBinds(FSTrapVarBindsData varBinds) {
        // Installs parsed data directly without touching the varbind attributes, so the two can
        // disagree until setVarBind clears vb.
        vb = varBinds;
    }
    
    // get severity
    public String getSeverityAsString() {
        // Reads a "severity" attribute that attrTypeHash does not list, so it must come from the
        // base attributes. If that attribute is absent, the call on the null result throws
        // NullPointerException.
        int severity = (((ZSimpleInteger)attrList.get("severity")).getCurrentValue());
        String severityStr = null;
        // Maps 1 to 5 onto names; e.g. 3 gives "Minor", and 0 or 6 gives "Unknown".
        if (severity == 1) {
            severityStr = "Critical";
        } else if (severity == 2) {
            severityStr = "Major";
        } else if (severity == 3) {
            severityStr = "Minor";
        } else if (severity == 4) {
            severityStr = "Warning";
        } else if (severity == 5) {
            severityStr = "Normal";
        } else {
            severityStr = "Unknown";
        }
        return severityStr;
    }

    // Get version String representation
    public String getVersionAsString() {
        // Trims surrounding blanks, so a stored " 2 " is returned as "2".
        return getVersion().getCurrentValue().trim();
    }
    
    // Get version int representation
    public int getVersionAsInt() {
        // Integer.parseInt throws NumberFormatException for a version that is not a plain integer
        // after trimming, such as "2c".
        return Integer.parseInt(getVersionAsString());
    }
    
    // Get community as String
    public String getCommunityAsString() {
        // These AsString and AsInt helpers call getCurrentValue on the attribute directly, so each
        // needs its attribute present in attrList or it throws NullPointerException.
        return getCommunity().getCurrentValue();
    }
    // Get enterprise as String
    public String getEnterpriseAsString() {
        return getEnterprise().getCurrentValue();
    }
    // Get remote host as String
    public String getRemoteHostAsString() {
        return getRemoteHost().getCurrentValue();
    }
    // Get remote port as int
    public int getRemotePortAsInt() {
        return getRemotePort().getCurrentValue();
    }
    // Get snmpTrapOID as String
    public String getSnmpTrapOIDAsString() {
        return getSnmpTrapOID().getCurrentValue();
    }
    // Get int version of all trap type
    public int getTrapTypeAsInt() {
        return getTrapType().getCurrentValue();
    }
    // Get int version of all spec type
    public int getSpecificTypeAsInt() {
      return getSpecificType().getCurrentValue();
    }
    // Get provider id as int
    public int getProviderIdAsInt() {
        return getProviderId().getCurrentValue();
    }
	
    // get varbind value as String specified by a number starting at 1
    public String getVarBindAsString(int num) {
        String varbind = null;

        try {
            // Any exception, such as an out-of-range number or a missing attribute, is swallowed,
            // so the caller only sees null.
            varbind = getVarBind(num).getCurrentValue();
        } catch (Exception e) {
        }
        
        return varbind;
    }

    // return value of each varbind to a map
    public FSTrapVarBindsData getVarBindsAsData() {
        // The parse happens only once per cache; callers after the first get the same object until
        // setVarBind or setVarBinds replaces vb.
        if (vb != null) return vb;

        // Varbinds for V1 and V2 are handled differently.
        if (getVersion().getCurrentValueAsString().startsWith("1")) {
            vb = new FSTrapV1VarBindsData();
        } else {
            vb = new FSTrapVarBindsData();
        }
        for (int i = MIN_VARBIND_NUM; i <= MAX_VARBIND_NUM; i++) {

            // Goes through getVarBindAsString, so missing slots simply come back null and are
            // skipped.
            String varbind = getVarBindAsString(i);

            if (varbind != null && varbind.length() != 0) {
                // Only the first "=" splits, so "ifIndex.5=a=b" gives name "ifIndex.5" and value
                // "a=b". index > 0 skips strings with no "=" and strings starting with "=", which
                // would have an empty name.
                int index = varbind.indexOf("=");
                if (index > 0) {
                    vb.setValue(varbind.substring(0,index), varbind.substring(index+1));
                }
            }
        }
        return vb;
    }


    /**
    * getEventType
    *
    * returns the String literal identifying this type of event
    *
    * @return    String literal identify this type of event.
    */
    public String getEventType() {
        // The event type literal is fixed for every instance of this class.
        return "trap";
    }
    
    /**
     * getTrapCode
     *
     * returns this trap's code
     *
     * @return trap code
     */
    public int getTrapCode() {  
        // trapCode is a plain field, not an attribute, so attribute extraction and creation never
        // set it; only setTrapCode and the copy constructor do.
        return trapCode;  
    }
	
    /**
     * setTrapCode
     *
     * set this trap's code
     *
     * @param code the trap code
     */
    public void setTrapCode(int code) {  
        trapCode = code;  
    }
	
    /**
     * getEntityHandleId
     * Return the entity handle as an int
     * @return Return the entity handle as an int
     */
    public int getEntityHandleId() {
        // -1 is the result whenever the cast to EntityHandle or the parent lookup throws; the
        // failure is traced at level 1 rather than rethrown.
        int handleId = -1;
        try {
            handleId = ((EntityHandle)getHandle()).getParentHandle().getHandleId();
        } catch (Exception e) {
            Debug.trace("FaultService", 1, "getEntityHandleId() was called before entityHandle was set");
        }
        return handleId;
    }

    /**
     * getMapLinkTrapEventData
     *
     * returns a FSTrapEventData object this event belongs to mapLink Data object
     *
     * @return FSTrapEventData this event belongs to
     */     
    public FSTrapEventData getMapLinkTrapEventData() {
        CSMapLinkData mapLinkData = null;
        // Unlike getEntityHandleId, nothing is caught here: a handle that is not an EntityHandle
        // throws ClassCastException, and a null parent throws NullPointerException.
        EntityHandle parentHandle = ((EntityHandle)getHandle()).getParentHandle();
        // The device id is read before the trap code is checked, so this lookup runs for every
        // trap, not only 66 and 67.
        int deviceId = parentHandle.getHandle("Device").getHandleId();
        // The result is always a clone of this event, re-parented or not; for any other trap code
        // it comes back with the same parent as this one.
        FSTrapEventData mapLinkTrapEventData = (FSTrapEventData)clone();
	    // only the RPR trap codes 66 and 67 are mapped to a map link
	    if (getTrapCode() == 66 ||
	        getTrapCode() == 67) {
		// For codes 66 and 67 the map link is looked up by device id and trap code; a null result
		// leaves the clone as it is.
		mapLinkData = MapLinkUtils.getRprMapLinkData(deviceId, getTrapCode());
	    }
        if (mapLinkData != null) {
            // Only the clone's entity handle gets the map link as its new parent.
            mapLinkTrapEventData.getEntityHandle().setParentHandle(mapLinkData.getEntityHandle());
        }
        return mapLinkTrapEventData;
    }

    /**
     * getVarBindData
     *
     * returns a map of varbinds
     * @return Map map of varbinds
     */
    public FSTrapVarBindsData getVarBindData() {
        // Ends up in the same lazy parse as getVarBindsAsData; the extra null check does not
        // change the result.
        if (vb == null) vb = getVarBindsAsData();
        return vb;
    }
    /**
     * Each accessor from here on forwards to the parsed varbind data, parsing the varbind
     * attributes first if vb is empty, and returns whatever that object reports for the named or
     * fixed field.
     */
    public ZSimpleString getOIDInstance(String varBindName) {
        return getVarBindData().getOIDInstance(varBindName);
    }
    public String getValueAsString(String varBindName) {
        return getVarBindData().getValueAsString(varBindName);
    }
    public String getOIDInstanceAsString(String varBindName) {
        return getVarBindData().getOIDInstanceAsString(varBindName);
    }
    public long getUptime() {
        return getVarBindData().getUptime();
    }
    public String getTrapOID() {
        return getVarBindData().getTrapOID();
    }
    public int getShelfId() {
        return getVarBindData().getShelfId();
    }
    public int getSlotId() {
        return getVarBindData().getSlotId();
    }
    public int getPortId() {
        return getVarBindData().getPortId();
    }
    public int getSubPortId() {
        return getVarBindData().getSubPortId();
    }
    public int getTrapSeverity() {
        return getVarBindData().getTrapSeverity();
    }
    public int getPortIndex() {
        return getVarBindData().getPortIndex();
    }
    public int getSubPortIndex() {
        return getVarBindData().getSubPortIndex();
    }
    public int getIfIndex() {
        return getVarBindData().getIfIndex();
    }
    public int getIfAdminStatus() {
        return getVarBindData().getIfAdminStatus();
    }
    public int getIfOperStatus() {
        return getVarBindData().getIfOperStatus();
    }
    public int getShelfStatus(){
        return getVarBindData().getShelfStatus();
    }
    public int getCardStatus(){
        return getVarBindData().getCardStatus();
    }
    public int getAlarmAction(){
        return getVarBindData().getAlarmAction();
    }
    public void setAlarmAction(int value){
        // This write goes only into the parsed data, not into any varbind attribute, so a later
        // setVarBind discards it.
        getVarBindData().setAlarmAction(value);
    }
    public int getLineStatus() {
        return getVarBindData().getLineStatus();
    }

    /**
     * Each of these bit checks is answered by the parsed varbind data; none of them reads attrList
     * directly.
     */
    public boolean isOnuDyingGaspBitSet() {
        return getVarBindData().isOnuDyingGaspBitSet();
    }

   public boolean isOnuInactiveBitSet() {
        return getVarBindData().isOnuInactiveBitSet();
    }

    public boolean isExcessiveBipErrorsOnuDisabledBitSet() {
        return getVarBindData().isExcessiveBipErrorsOnuDisabledBitSet();
    }

    public boolean isExcessiveBipErrorsBitSet() {
        return getVarBindData().isExcessiveBipErrorsBitSet();
    }

    public boolean isUsRxPowerErrorOnuDisabledBitSet() {
        return getVarBindData().isUsRxPowerErrorOnuDisabledBitSet();
    }

    public boolean isUsRxPowerErrorOnuNotDisabledBitSet() {
        return getVarBindData().isUsRxPowerErrorOnuNotDisabledBitSet();
    }

    public boolean isTempHighBitSet() {
        return getVarBindData().isTempHighBitSet();
    }

    public boolean isTempLowBitSet() {
        return getVarBindData().isTempLowBitSet();
    }

    public boolean isVccHighBitSet() {
        return getVarBindData().isVccHighBitSet();
    }

    public boolean isVccLowBitSet() {
        return getVarBindData().isVccLowBitSet();
    }

    public boolean isTxBiasHighBitSet() {
        return getVarBindData().isTxBiasHighBitSet();
    }

    public boolean isTxBiasLowBitSet() {
        return getVarBindData().isTxBiasLowBitSet();
    }

    public boolean isTxPwrHighBitSet() {
        return getVarBindData().isTxPwrHighBitSet();
    }

    public boolean isTxPwrLowBitSet() {
        return getVarBindData().isTxPwrLowBitSet();
    }

    public boolean isLossOfSignalBitSet() {
        return getVarBindData().isLossOfSignalBitSet();
    }

    public boolean isOutOfServiceBitSet() {
        return getVarBindData().isOutOfServiceBitSet();
    }

    public boolean isRogueOnuBitSet() {
        return getVarBindData().isRogueOnuBitSet();
    }

    public boolean isRogueOnuRssiBitSet() {
        return getVarBindData().isRogueOnuRssiBitSet();
    }

    public boolean isSgmiiGeLinkDownBitSet() {
        return getVarBindData().isSgmiiGeLinkDownBitSet();
    }
    
    // BridgeLoopDetected boolean
    public boolean isBridgeLoopDetected() {
        return getVarBindData().isBridgeLoopDetected();
    }

    public int getFanStatus(){
        return getVarBindData().getFanStatus();
    }

    /**
     * Status getters like this one return the int that the parsed varbind data reports, with no
     * mapping here.
     */
    public int getThermoAStatus()
    {
        return getVarBindData().getThermoAStatus();
    }

    public int getThermoBStatus()
    {
        return getVarBindData().getThermoBStatus();
    }

    /**
     * The VPI and VCI getters each ask the parsed data for a different field name variant;
     * choosing among them is left to the caller.
     */
    public int getVpi(){
        return getVarBindData().getVpi();
    }
    public int getAal2Vpi(){
        return getVarBindData().getAal2Vpi();
    }

    public int getAtmVpi(){
        return getVarBindData().getAtmVpi();
    }

    public int getAtmVplVpi(){
        return getVarBindData().getAtmVplVpi();
    }

    public int getVci(){
        return getVarBindData().getVci();
    }
    public int getAal2Vci(){
        return getVarBindData().getAal2Vci();
    }

    public int getAtmVci(){
        return getVarBindData().getAtmVci();
    }

    public int getSubVoiceAal2Cid() {
        return getVarBindData().getSubVoiceAal2Cid();
    }

    public int getIpIfVpi() {
        return getVarBindData().getIpIfVpi();
    }
    public int getIpIfVci() {
        return getVarBindData().getIpIfVci();
    }

    public String getIpIfAddr() {
        return getVarBindData().getIpIfAddr();
    }

    public int getIpIfLgId() {
        return getVarBindData().getIpIfLgId();
    }

    public int getTrapSequence(){
        return getVarBindData().getTrapSequence();
    }
    public int getTrapFlags(){
        return getVarBindData().getTrapFlags();
    }
    /**
     * These interface and path state getters share the one parsed varbind cache, so reading
     * several of them parses only once.
     */
    public int getV52IgOperStatus() {
        return getVarBindData().getV52IgOperStatus();
    }
    public int getV52CChannelStatus() {
        return getVarBindData().getV52CChannelStatus();
    }
    public int getV52CPathOperStatus() {
        return getVarBindData().getV52CPathOperStatus();
    }
    public int getGr303IgOperStatus() {
        return getVarBindData().getGr303IgOperStatus();
    }
    public int getGr303IgTmcPrimaryState() {
        return getVarBindData().getGr303IgTmcPrimaryState();
    }
    public int getGr303IgTmcSecondaryState() {
        return getVarBindData().getGr303IgTmcSecondaryState();
    }
    public int getGr303IgEocPrimaryState() {
        return getVarBindData().getGr303IgEocPrimaryState();
    }
    public int getGr303IgEocSecondaryState() {
        return getVarBindData().getGr303IgEocSecondaryState();
    }
    public int getGr303IgCrvOperStatus() {
        return getVarBindData().getGr303IgCrvOperStatus();
    }
    public int getGr303IgCrvTmcState() {
        return getVarBindData().getGr303IgCrvTmcState();
    }
    
     public int getDsx3LineStatus(){
        return getVarBindData().getDsx3LineStatus();
    }
    public int getCssPriority() {
        return getVarBindData().getCssPriority();
    }
    public int getCssAction() {
        return getVarBindData().getCssAction();
    }
	public int getCardType(){
        return getVarBindData().getCardType();
    }
	public int getCardInterfaceType(){
        return getVarBindData().getCardInterfaceType();
    }
	public int getPortType() { 
        return getVarBindData().getPortType();
    }
    public int getPortTypeExtension() { 
        return getVarBindData().getPortTypeExtension();
    }
	public int getImaAlarmType() {
        return getVarBindData().getImaAlarmType();
    }
    public int getTrapAlarmTypeId() {
        return getVarBindData().getTrapAlarmTypeId();
     }   
	public int getImaAlarmStatus() {
        return getVarBindData().getImaAlarmStatus();
    }
	public int getAtmVplOperStatus() {
        return getVarBindData().getAtmVplOperStatus();
    }
	public int getAtmVclOperStatus() {
        return getVarBindData().getAtmVclOperStatus();
    }
	public int getExternalRelayState() { 
        return getVarBindData().getExternalRelayState();
    }    
	
	public int getCardServiceStatus(){
        return getVarBindData().getCardServiceStatus();
    }

	public int getAtmIfTCAlarmState() {
        return getVarBindData().getAtmIfTCAlarmState();
   }

   public int getAtmIfDs3PlcpAlarmState() {
        return getVarBindData().getAtmIfDs3PlcpAlarmState();
   }

    public int getSonetLineCurrentStatus() {
        return getVarBindData().getSonetLineCurrentStatus();
    }

    public int getSonetSectionCurrentStatus() {
        return getVarBindData().getSonetSectionCurrentStatus();
    }

    public int getSonetPathCurrentStatus() {
        return getVarBindData().getSonetPathCurrentStatus();
    }

  public int getCardMemoryStatus() {
        return getVarBindData().getCardMemoryStatus();
  }

  public int getAdslAtucStatus() {
    return getVarBindData().getAdslAtucStatus();
  }

    public String getCrv() {
        return getVarBindData().getCrv();
    }

    public String getIgName() {
        return getVarBindData().getIgName();
    }

    public String getCChannel() {
        return getVarBindData().getCChannel();
    }

    public String getCPath() {
        return getVarBindData().getCPath();
    }
    
    /**
     * The String argument is passed unchanged to the varbind data, which uses it to derive the
     * result.
     */
    public int getIfIndexFromOperStatus(String adminStatusAttr) {
        return getVarBindData().getIfIndexFromOperStatus(adminStatusAttr);
    }
    
    public int getVpiFromOperStatus(String adminStatusAttr) {
        return getVarBindData().getVpiFromOperStatus(adminStatusAttr);
    }
    
    public int getVciFromOperStatus(String adminStatusAttr) {
        return getVarBindData().getVciFromOperStatus(adminStatusAttr);
    }
    
    public int getIfIndexFromSonetStatus(String adminStatusAttr) {
        return getVarBindData().getIfIndexFromSonetStatus(adminStatusAttr);
    }

    public int getBulkStatsSystemOperStatus() {
        return getVarBindData().getBulkStatsSystemOperStatus();
    }
	
	public String getCardVersion() {
		return getVarBindData().getCardVersion();
	}
	
	public int getBlockCli() {
        return getVarBindData().getBlockCli();
	}
	
	// get the DslLineAlarm bits 
    public String getDslLineAlarmStatus() {
        return getVarBindData().getDslLineAlarmStatus();
   	}
   	
   	// determines whether a particular bit is set 
    public boolean doesDslLineAlarmExist(int bitIndex) {
        // bitIndex is forwarded unchanged; how it is checked against the alarm bit string from
        // getDslLineAlarmStatus is decided by the varbind data.
        return getVarBindData().doesDslLineAlarmExist(bitIndex);
    }


    public int getFlashCardStatus() {
        return getVarBindData().getFlashCardStatus();
    }

    public int getAal2ElcpIgOperStatus() {
        return getVarBindData().getAal2ElcpIgOperStatus();
    }

    /**
     * The battery flags below are all read from the same parsed varbind data as the other
     * accessors.
     */
    public boolean isZrgBatteryOn() {
        return getVarBindData().isZrgBatteryOn();
    }
    public boolean isZrgBatteryLow() {
        return getVarBindData().isZrgBatteryLow();
    }
    public boolean isZrgBatteryBad() {
        return getVarBindData().isZrgBatteryBad();
    }
    public boolean isZrgBatteryGone() {
        return getVarBindData().isZrgBatteryGone();
    }
    public boolean isZrgMissingUPS() {
        return getVarBindData().isZrgMissingUPS();
    }

    public boolean isZnidBatteryOn() {
        return getVarBindData().isZnidBatteryOn();
    }
    public boolean isZnidBatteryLow() {
        return getVarBindData().isZnidBatteryLow();
    }
    public boolean isZnidBatteryBad() {
        return getVarBindData().isZnidBatteryBad();
    }
    public boolean isZnidBatteryGone() {
        return getVarBindData().isZnidBatteryGone();
    }
    public boolean isZnidMissingUPS() {
        return getVarBindData().isZnidMissingUPS();
    }
    
    public int getIPDFanStatus() {
        return getVarBindData().getIPDFanStatus();
    }
    /**
     * Threshold and rate getters return long, as the varbind data supplies them.
     */
    public long getAdslAtucMinTxThreshold() {
        return getVarBindData().getAdslAtucMinTxThreshold();
    }
    public long getAdslAturMinTxThreshold() {
        return getVarBindData().getAdslAturMinTxThreshold();
    }
    public long getAdslAtucCurrTxRate() {
        return getVarBindData().getAdslAtucCurrTxRate();
    }
    public long getAdslAturCurrTxRate() {
        return getVarBindData().getAdslAturCurrTxRate();
    }
    /**
     * These identifiers come from varbinds like every other forwarded value; when vb was set by
     * setVarBinds, they reflect that object rather than the attributes.
     */
    public int getOmciClassId() {
        return getVarBindData().getOmciClassId();
    }
    public int getOmciEntityId() {
        return getVarBindData().getOmciEntityId();
    }
    public int getOmciAlarmId() {
        return getVarBindData().getOmciAlarmId();
    }
    public int getSysMonAlarmType() {
        return getVarBindData().getSysMonAlarmType();
    }
    public String getSysMonInterfaceName() {
        return getVarBindData().getSysMonInterfaceName();
    }
    

    /**
     * Cache of the parsed varbinds; null means getVarBindsAsData must parse again from the varbind
     * attributes.
     */
    protected FSTrapVarBindsData vb = null;
 
    /**
     * These names are the keys into attrList and attrTypeHash; the setters and getters above look
     * attributes up by them.
     */
    public static final String VERSION_ATTR = "version";
    public static final String COMMUNITY_ATTR = "community";
    public static final String ENTERPRISE_ATTR = "enterprise";
    public static final String TRAP_TYPE_ATTR = "trapType";
    public static final String SPECIFIC_TYPE_ATTR = "specificType";
    public static final String REMOTE_HOST_ATTR = "remoteHost";
    public static final String REMOTE_PORT_ATTR = "remotePort";
    public static final String SNMP_TRAP_OID_ATTR = "snmpTrapOid";
    public static final String PROVIDER_ID_ATTR = "providerId";
    /**
     * The varbind keys follow the pattern "varbind" plus a number, which getVarBind and setVarBind
     * rebuild at run time rather than using these constants.
     */
    public static final String VARBIND1_ATTR = "varbind1";
    public static final String VARBIND2_ATTR = "varbind2";
    public static final String VARBIND3_ATTR = "varbind3";
    public static final String VARBIND4_ATTR = "varbind4";
    public static final String VARBIND5_ATTR = "varbind5";
    public static final String VARBIND6_ATTR = "varbind6";
    public static final String VARBIND7_ATTR = "varbind7";
    public static final String VARBIND8_ATTR = "varbind8";
    public static final String VARBIND9_ATTR = "varbind9";
    public static final String VARBIND10_ATTR = "varbind10";
    public static final String VARBIND11_ATTR = "varbind11";
    public static final String VARBIND12_ATTR = "varbind12";
    public static final String VARBIND13_ATTR = "varbind13";
    public static final String VARBIND14_ATTR = "varbind14";
    public static final String VARBIND15_ATTR = "varbind15";
    public static final String VARBIND16_ATTR = "varbind16";
    public static final String VARBIND17_ATTR = "varbind17";
    public static final String VARBIND18_ATTR = "varbind18";
    public static final String VARBIND19_ATTR = "varbind19";
    public static final String VARBIND20_ATTR = "varbind20";
    public static final String VARBIND21_ATTR = "varbind21";
    public static final String VARBIND22_ATTR = "varbind22";
    public static final String VARBIND23_ATTR = "varbind23";
    public static final String VARBIND24_ATTR = "varbind24";
    public static final String VARBIND25_ATTR = "varbind25";

    /**
     * Inclusive bounds for varbind numbers; they must match the VARBIND constants, since the
     * accessors build keys from this range.
     */
    public static final int MIN_VARBIND_NUM = 1;
    public static final int MAX_VARBIND_NUM = 25;


    // The trap numeric ID
    protected int trapCode;

    // The number of attributes in this object
    private static final transient int NUM_ATTRIBUTES = 34;

    // Maps each attribute name to its attribute type
    private static transient Hashtable attrTypeHash = null;
    static {
        // With capacity 34 and load factor 1.0, the 34 entries below fit without the table
        // growing.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        // Each value is the simple name of the attribute class, as a String, used when attributes
        // are created and extracted.
        attrTypeHash.put(VERSION_ATTR, "ZSimpleString");
        attrTypeHash.put(COMMUNITY_ATTR, "ZSimpleString");
        attrTypeHash.put(ENTERPRISE_ATTR, "ZSimpleString");
        attrTypeHash.put(TRAP_TYPE_ATTR, "ZSimpleInteger");
        attrTypeHash.put(SPECIFIC_TYPE_ATTR, "ZSimpleInteger");
        attrTypeHash.put(REMOTE_HOST_ATTR, "ZSimpleString");
        attrTypeHash.put(REMOTE_PORT_ATTR, "ZSimpleInteger");
        attrTypeHash.put(SNMP_TRAP_OID_ATTR, "ZSimpleString");
        attrTypeHash.put(PROVIDER_ID_ATTR, "ZSimpleInteger");
        // All 25 varbind slots are String attributes holding raw name=value text.
        attrTypeHash.put(VARBIND1_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND2_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND3_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND4_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND5_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND6_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND7_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND8_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND9_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND10_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND11_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND12_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND13_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND14_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND15_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND16_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND17_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND18_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND19_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND20_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND21_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND22_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND23_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND24_ATTR, "ZSimpleString");
        attrTypeHash.put(VARBIND25_ATTR, "ZSimpleString");
    }
}
