/*
 * Keeps one VoIP server's settings as named attributes in the inherited attrList: address and
 * index data, call-handling settings, SIP timers and a DTMF mode. A static table maps each name to
 * the simple name of its Z type (ZInteger, ZString, ZLong or ZBitSet). createAllAttributes and
 * extractFromAttrList hand that table to the inherited std helpers after the superclass has done
 * its own part. Getters cast entries back to their types and setters route through the matching
 * updateXxxAttr call. Two methods drop groups of attributes after creation so that an instance
 * carries only a chosen subset.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.VoipServerHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVoipServerBL;

import java.util.Hashtable;

public class CSVoipServerData extends CSEntityData
{
	/**
	 * Passed to the superclass as the attribute count and used as the type table's initial
	 * capacity; the table itself receives twenty-four names and grows past this size.
	 */
	public static final transient int NUM_ATTRIBUTES = 13;
	public static final transient String APPL_INDEX_ATTR = "applIndex";
	public static final transient String SERVER_INDEX_ATTR = "serverIndex";
	public static final transient String ADDR_TYPE_ATTR = "addrType";
	public static final transient String ADDR_ATTR = "addr";
	public static final transient String UDP_PORT_ATTR = "udpPortNumber";
	public static final transient String SERVER_ID_TYPE_ATTR = "serverIdType";
	
	/**
	 * These seven names are the same strings CSVoipSystemConfigData uses, and
	 * onlyUseOldVoipServerAttributes removes exactly this group.
	 */
	public static final transient String PROTOCOL_ATTR = "protocol";
	public static final transient String SEND_TONE_ATTR = "sendCallProceedingTone";
	public static final transient String RTCP_ENABLED_ATTR = "rtcpEnabled";
	public static final transient String RTCP_PKT_INTERVAL_ATTR = "rtcpPktInterval";
	public static final transient String INTER_DIGIT_TIMEOUT_ATTR ="interDigitTimeOut";
	public static final transient String IP_TOS_ATTR = "ipTos";
	public static final transient String DOMAIN_NAME_ATTR = "domainName";
	
	//SIP TIMERS
	public static final transient String INVITE_ATTR = "invite";
	public static final transient String REGISTER_ATTR = "register";
	public static final transient String HEADER_METHOD_ATTR = "headerMethod";
	public static final transient String SESSION_TIMER_ATTR = "sessionTimer";
	public static final transient String SESSION_EXPIRATION_ATTR = "sessionExpiration";
	public static final transient String SESSION_MIN_SE_ATTR = "sessionMinSE";
	public static final transient String CALLER_REQ_TIMER_ATTR = "callerReqTimer";
	public static final transient String CALLEE_REQ_TIMER_ATTR = "calleeReqTimer";
	public static final transient String CALLER_SPECIFY_REFRESHER_ATTR = "callerSpecifyRefresher";
	public static final transient String CALLEE_SPECIFY_REFRESHER_ATTR = "calleeSpecifyRefresher";
	
	//SIP DTMF MODE
	public static final transient String DTMF_MODE_ATTR = "dtmfMode";
	
	

	/**
	 * Read by createAllAttributes and extractFromAttrList; the type given for each name has to
	 * agree with the cast in its getter and the update call in its setter.
	 */
	private static Hashtable<String, String> attrTypeHash = null;   
	static
	{
		// Load factor 1.0 delays rehashing until the entry count reaches the capacity.
		attrTypeHash = new Hashtable<String, String>(NUM_ATTRIBUTES,1.0f);
		attrTypeHash.put(ADDR_ATTR, ZString.class.getSimpleName());
		attrTypeHash.put(APPL_INDEX_ATTR, ZInteger.class.getSimpleName());
		attrTypeHash.put(SERVER_INDEX_ATTR, ZInteger.class.getSimpleName());
		attrTypeHash.put(ADDR_TYPE_ATTR, ZInteger.class.getSimpleName());
		attrTypeHash.put(UDP_PORT_ATTR, ZInteger.class.getSimpleName());
		attrTypeHash.put(SERVER_ID_TYPE_ATTR, ZInteger.class.getSimpleName());
		
		attrTypeHash.put(PROTOCOL_ATTR, ZInteger.class.getSimpleName());
		attrTypeHash.put(SEND_TONE_ATTR, ZInteger.class.getSimpleName());
		attrTypeHash.put(RTCP_ENABLED_ATTR, ZInteger.class.getSimpleName());
		attrTypeHash.put(RTCP_PKT_INTERVAL_ATTR, ZInteger.class.getSimpleName());
		attrTypeHash.put(INTER_DIGIT_TIMEOUT_ATTR, ZInteger.class.getSimpleName());
		attrTypeHash.put(IP_TOS_ATTR, ZInteger.class.getSimpleName());
		attrTypeHash.put(DOMAIN_NAME_ATTR, ZString.class.getSimpleName());
		
		
		// The two timers and the two session lengths are ZLong while the other timer settings are
		// ZInteger, which fixes their getters' return types.
		attrTypeHash.put(INVITE_ATTR, ZLong.class.getSimpleName());
		attrTypeHash.put(REGISTER_ATTR, ZLong.class.getSimpleName());
		// The header method is the one bit-set attribute, set from a String through
		// updateBitSetAttr.
		attrTypeHash.put(HEADER_METHOD_ATTR, ZBitSet.class.getSimpleName());
		attrTypeHash.put(SESSION_TIMER_ATTR, ZInteger.class.getSimpleName());
		attrTypeHash.put(SESSION_EXPIRATION_ATTR, ZLong.class.getSimpleName());
		attrTypeHash.put(SESSION_MIN_SE_ATTR, ZLong.class.getSimpleName());
		attrTypeHash.put(CALLER_REQ_TIMER_ATTR, ZInteger.class.getSimpleName());
		attrTypeHash.put(CALLEE_REQ_TIMER_ATTR, ZInteger.class.getSimpleName());
		attrTypeHash.put(CALLER_SPECIFY_REFRESHER_ATTR, ZInteger.class.getSimpleName());
		attrTypeHash.put(CALLEE_SPECIFY_REFRESHER_ATTR, ZInteger.class.getSimpleName());
		attrTypeHash.put(DTMF_MODE_ATTR, ZInteger.class.getSimpleName());
		
	}
    /**
     * A new, empty VoipServerHandle serves as the key when none is given.
     */
    public CSVoipServerData()
    {
		super(new VoipServerHandle(),NUM_ATTRIBUTES);
    }
	
    public CSVoipServerData(VoipServerHandle key)
    {
		super(key,NUM_ATTRIBUTES);
    }

	/**
	 * Used by clone so that a copy goes through the superclass copy logic.
	 */
	public CSVoipServerData(CSVoipServerData data)
    {
		super(data);
    }
    
    protected void init()
    {
		super.init();
    }
	
	/**
	 * Getters only cast what attrList holds, so a name removed by one of the remove methods below
	 * is not found there.
	 */
	public ZInteger getApplIndex()
	{
		return (ZInteger) attrList.get(APPL_INDEX_ATTR);
	}
	
	public ZInteger getServerIndex()
	{
		return (ZInteger) attrList.get(SERVER_INDEX_ATTR);
	}

	public ZInteger getAddrType()
	{
		return (ZInteger) attrList.get(ADDR_TYPE_ATTR);
	}

	public ZInteger getUdpPortNumber()
	{
		return (ZInteger) attrList.get(UDP_PORT_ATTR);
	}


	public ZInteger getServerIdType()
	{
		return  (ZInteger)attrList.get(SERVER_ID_TYPE_ATTR);
	}
	
	/**
	 * The address is the first of the two string attributes; the second is the domain name.
	 */
	public ZString getAddr()
	{
		return (ZString)attrList.get(ADDR_ATTR);
	}
	
	public ZInteger getProtocol()
	{
		return (ZInteger)attrList.get(PROTOCOL_ATTR);
	}

	public ZInteger getSendCallProceedingTone()
	{
		return (ZInteger)attrList.get(SEND_TONE_ATTR);
	}
	
	public ZInteger getRtcpEnabled()
	{
		return (ZInteger)attrList.get(RTCP_ENABLED_ATTR);
	}
	
	public ZInteger getRtcpPktInterval()
	{
		return (ZInteger)attrList.get(RTCP_PKT_INTERVAL_ATTR);
	}
	
	public ZInteger getInterDigitTimeOut()
	{
		return (ZInteger)attrList.get(INTER_DIGIT_TIMEOUT_ATTR);
	}
	
	public ZInteger getIpTos()
	{
		return (ZInteger)attrList.get(IP_TOS_ATTR);
	}
	
	public ZString getDomainName()
	{
		return (ZString)attrList.get(DOMAIN_NAME_ATTR);
	}
	
	/**
	 * Integer setters take a primitive int and pass it to updateIntegerAttr under the matching
	 * name.
	 */
	public void setApplIndex(int val)
	{
		updateIntegerAttr(APPL_INDEX_ATTR, val);
	}
	
	public void setServerIndex(int val)
	{
		updateIntegerAttr(SERVER_INDEX_ATTR, val);
	}
	
	public void setAddrType(int type)
	{
		updateIntegerAttr(ADDR_TYPE_ATTR, type);
	}
	
	public void setUdpPortNumber(int udp)
	{
		updateIntegerAttr(UDP_PORT_ATTR, udp);
	}
	
	
	public void setServerIdType(int type)
	{
		updateIntegerAttr(SERVER_ID_TYPE_ATTR,type);
	}

	/**
	 * Strings go through updateStringAttr; the matching getters return ZString.
	 */
	public void setAddr(String addr)
	{
		updateStringAttr(ADDR_ATTR,addr);
	}
	

	public void setProtocol(int protocol)
	{
		updateIntegerAttr(PROTOCOL_ATTR,protocol);
	}

	public void setSendCallProceedingTone(int sendCallProceedingTone)
	{
		updateIntegerAttr(SEND_TONE_ATTR,sendCallProceedingTone);
	}
	
	public void setRtcpEnabled(int rtcpEnabled)
	{
		updateIntegerAttr(RTCP_ENABLED_ATTR,rtcpEnabled);
	}
	public void setRtcpPktInterval(int rtcpPktInterval)

	{
		updateIntegerAttr(RTCP_PKT_INTERVAL_ATTR,rtcpPktInterval);
	}
	public void setInterDigitTimeOut(int interDigitTimeOut)
	{
		updateIntegerAttr(INTER_DIGIT_TIMEOUT_ATTR,interDigitTimeOut);
	}
	public void setIpTos(int ipTos)
	{
		updateIntegerAttr(IP_TOS_ATTR,ipTos);
	}
	
	public void setDomainName(String domainName)
	{
		updateStringAttr(DOMAIN_NAME_ATTR,domainName);
	}
	
	
	/**
	 * Stored as ZLong, so callers get a ZLong even though setRegister takes an int.
	 */
	public ZLong getRegister()
	{
		return (ZLong)attrList.get(REGISTER_ATTR);
	}
	/**
	 * The int argument widens to long for updateLongAttr, so values stay within the int range, for
	 * example 30000 is stored as the long 30000.
	 */
	public void setRegister(int register)
	{
		updateLongAttr(REGISTER_ATTR, register);
	}
	public ZLong getInvite()
	{
		return (ZLong)attrList.get(INVITE_ATTR);
	}
	public void setInvite(int invite)
	{
		updateLongAttr(INVITE_ATTR, invite);
	}

	
	public ZBitSet getHeaderMethod() 
	{
		return (ZBitSet)attrList.get(HEADER_METHOD_ATTR);
	}
	
	/**
	 * The String is handed to updateBitSetAttr, which turns it into the ZBitSet that
	 * getHeaderMethod returns.
	 */
	public void setHeaderMethod(String headermethod)
	{
		this.updateBitSetAttr(HEADER_METHOD_ATTR,headermethod);
	}
	
	public ZInteger getSessionTimer()
	{
		return (ZInteger)attrList.get(SESSION_TIMER_ATTR);
	}
	
	public void setSessionTimer(int sessionTimer)
	{
		updateIntegerAttr(SESSION_TIMER_ATTR, sessionTimer);
	}
	
	public ZLong getSessionExpiration()
	{
		return (ZLong)attrList.get(SESSION_EXPIRATION_ATTR);
	}
	
	/**
	 * As with the other ZLong attributes, an int is widened to long when stored.
	 */
	public void setSessionExpiration(int sessionExpiration)
	{
		updateLongAttr(SESSION_EXPIRATION_ATTR, sessionExpiration);
	}
	
	public ZLong getSessionMinSE()
	{
		return (ZLong)attrList.get(SESSION_MIN_SE_ATTR);
	}
	
	public void setSessionMinSE(int sessionMinSE)
	{
		updateLongAttr(SESSION_MIN_SE_ATTR, sessionMinSE);
	}
	
	public ZInteger getCallerReqTimer()
	{
		return (ZInteger)attrList.get(CALLER_REQ_TIMER_ATTR);
	}
	
	public void setCallerReqTimer(int callerReqTimer)
	{
		updateIntegerAttr(CALLER_REQ_TIMER_ATTR, callerReqTimer);
	}
	
	public ZInteger getCalleeReqTimer()
	{
		return (ZInteger)attrList.get(CALLEE_REQ_TIMER_ATTR);
	}
	
	public void setCalleeReqTimer(int calleeReqTimer)
	{
		updateIntegerAttr(CALLEE_REQ_TIMER_ATTR, calleeReqTimer);
	}
	
	public ZInteger getCallerSpecifyRefresher()
	{
		return (ZInteger)attrList.get(CALLER_SPECIFY_REFRESHER_ATTR);
	}
	
	public void setCallerSpecifyRefresher(int callerSpecifyRefresher)
	{
		updateIntegerAttr(CALLER_SPECIFY_REFRESHER_ATTR, callerSpecifyRefresher);
	}
	
	public ZInteger getCalleeSpecifyRefresher()
	{
		return (ZInteger)attrList.get(CALLEE_SPECIFY_REFRESHER_ATTR);
	}
	
	public void setCalleeSpecifyRefresher(int calleeSpecifyRefresher)
	{
		updateIntegerAttr(CALLEE_SPECIFY_REFRESHER_ATTR, calleeSpecifyRefresher);
	}
	
	public ZInteger getDtmfMode()
	{
		return (ZInteger)attrList.get(DTMF_MODE_ATTR);
	}
	
	public void setDtmfMode(int dtmfMode)
	{
		updateIntegerAttr(DTMF_MODE_ATTR, dtmfMode);
	}

	/**
	 * Superclass attributes are created first, then one attribute per entry in the type table, the
	 * SIP timers and DTMF mode included.
	 */
	public void createAllAttributes()
	{
		if (attrTypeHash == null) init();
		super.createAllAttributes();
		this.stdCreateAllAttributes(attrTypeHash);
	}
	
	/**
	 * bImmediate is forwarded only to the superclass; this class's own attributes are always
	 * extracted with false.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean bImmediate)
	{
		if (attrTypeHash == null) init();
		super.extractFromAttrList(valueHash, bImmediate);
		this.stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
    /**
     * Drops the seven call-handling attributes from protocol to domain name, keeping the address
     * and index attributes, the SIP timers and the DTMF mode.
     */
    public void onlyUseOldVoipServerAttributes()
    {
    	attrList.remove(PROTOCOL_ATTR);
    	attrList.remove(SEND_TONE_ATTR);
    	attrList.remove(RTCP_ENABLED_ATTR);
    	attrList.remove(RTCP_PKT_INTERVAL_ATTR);
    	attrList.remove(INTER_DIGIT_TIMEOUT_ATTR);
    	attrList.remove(IP_TOS_ATTR);
    	attrList.remove(DOMAIN_NAME_ATTR);

    }
    /**
     * Drops the ten SIP timer attributes, invite to callee refresher; the DTMF mode stays in
     * attrList.
     */
    public void removeSIPTimerAttrs()
    {
    	attrList.remove(INVITE_ATTR);
    	attrList.remove(REGISTER_ATTR);
    	attrList.remove(HEADER_METHOD_ATTR);
    	attrList.remove(SESSION_TIMER_ATTR);
    	attrList.remove(SESSION_EXPIRATION_ATTR);
    	attrList.remove(SESSION_MIN_SE_ATTR);
    	attrList.remove(CALLER_REQ_TIMER_ATTR);
    	attrList.remove(CALLEE_REQ_TIMER_ATTR);
    	attrList.remove(CALLER_SPECIFY_REFRESHER_ATTR);
    	attrList.remove(CALLEE_SPECIFY_REFRESHER_ATTR);

    }
    /**
     * Builds the copy through the copy constructor rather than Object.clone.
     */
    public Object clone()
    {
    	return new CSVoipServerData(this);
    }
	
	/**
	 * Each call builds a new CSVoipServerBL.
	 */
	protected CSBLOper createBL()
	{
		return new CSVoipServerBL();		
	}
}
