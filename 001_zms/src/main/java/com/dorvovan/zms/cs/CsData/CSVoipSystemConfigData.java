/*
 * Keeps seven system-wide VoIP settings, the protocol, call-proceeding tone, RTCP switch and
 * packet interval, inter-digit timeout, IP TOS and domain name, as named attributes in the
 * inherited attrList. The attribute names are the same strings CSVoipServerData uses for its own
 * call-handling group. A static table maps each name to ZInteger or ZString, and
 * createAllAttributes and extractFromAttrList hand that table to the inherited std helpers after
 * the superclass has run. Getters cast entries back to their Z types. Setters route through
 * updateIntegerAttr, updateLongAttr or updateStringAttr.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.VoipSystemConfigHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVoipSystemConfigBL;

import java.util.Hashtable;

public class CSVoipSystemConfigData extends CSEntityData
{
	/**
	 * Fixed so that serialized instances keep the same stream identity when the class is
	 * recompiled.
	 */
	static final long serialVersionUID = -2317598689533730115L;
	
	/**
	 * Passed to the superclass as the attribute count and used as the type table's initial
	 * capacity, matching the seven names put there.
	 */
	public static final transient int NUM_ATTRIBUTES =7;
	public static final transient String PROTOCOL="protocol";
	public static final transient String SEND_TONE="sendCallProceedingTone";
	public static final transient String RTCP_ENABLED="rtcpEnabled";
	public static final transient String RTCP_PKT_INTERVAL="rtcpPktInterval";
	public static final transient String INTER_DIGIT_TIMEOUT="interDigitTimeOut";
	public static final transient String IP_TOS="ipTos";
	public static final transient String  DOMAIN_NAME="domainName";
	
	
	
	/**
	 * Maps each attribute name to the simple name of its type; the domain name is the only ZString
	 * and the rest are ZInteger.
	 */
	private static Hashtable<String, String> attrTypeHash = null; 
	static
	{
		attrTypeHash = new Hashtable<String, String>(NUM_ATTRIBUTES,1.0f);
		attrTypeHash.put(DOMAIN_NAME, ZString.class.getSimpleName());
		attrTypeHash.put(PROTOCOL, ZInteger.class.getSimpleName());
		attrTypeHash.put(SEND_TONE, ZInteger.class.getSimpleName());
		attrTypeHash.put(RTCP_ENABLED, ZInteger.class.getSimpleName());
		attrTypeHash.put(RTCP_PKT_INTERVAL, ZInteger.class.getSimpleName());
		attrTypeHash.put(INTER_DIGIT_TIMEOUT, ZInteger.class.getSimpleName());
		attrTypeHash.put(IP_TOS, ZInteger.class.getSimpleName());
	}
    /**
     * A new, empty VoipSystemConfigHandle serves as the key when none is given.
     */
    public CSVoipSystemConfigData()
    {
		super(new VoipSystemConfigHandle(),NUM_ATTRIBUTES);
    }
	
    public CSVoipSystemConfigData(VoipSystemConfigHandle key)
    {
		super(key,NUM_ATTRIBUTES);
    }

	/**
	 * Used by clone so that a copy goes through the superclass copy logic.
	 */
	public CSVoipSystemConfigData(CSVoipSystemConfigData data)
    {
		super(data);
    }
    
    protected void init()
    {
		super.init();
    }
	
	/**
	 * Getters cast the entry held in attrList under the matching name to the type listed in the
	 * type table.
	 */
	public ZInteger getProtocol()
	{
		return (ZInteger)attrList.get(PROTOCOL);
	}

	public ZInteger getRtcpEnabled()
	{
		return (ZInteger)attrList.get(RTCP_ENABLED);
	}
	
	public ZInteger getSendCallProceedingTone()
	{
		return (ZInteger)attrList.get(SEND_TONE);
	}
	
	public ZInteger getRtcpPktInterval()
	{
		return (ZInteger)attrList.get(RTCP_PKT_INTERVAL);
	}
	
	public ZInteger getInterDigitTimeOut()
	{
		return (ZInteger)attrList.get(INTER_DIGIT_TIMEOUT);
	}
	
	public ZInteger getIpTos()
	{
		return (ZInteger)attrList.get(IP_TOS);
	}
	
	public ZString getDomainName()
	{
		return (ZString)attrList.get(DOMAIN_NAME);
	}
	
	/**
	 * Takes a primitive int, so the stored value comes from updateIntegerAttr and is never null
	 * through this path.
	 */
	public void setProtocol(int protocol)
	{
		updateIntegerAttr(PROTOCOL,protocol);
	}
	

	public void setRtcpEnabled(int rtcpEnabled)
	{
		updateLongAttr(RTCP_ENABLED,rtcpEnabled);
	}

	public void setSendCallProceedingTone(int sendCallProceedingTone)
	{
		updateLongAttr(SEND_TONE,sendCallProceedingTone);
	}

	public void setRtcpPktInterval(int rtcpPktInterval)
	{
		updateIntegerAttr(RTCP_PKT_INTERVAL,rtcpPktInterval);
	}
	public void setInterDigitTimeOut(int interDigitTimeOut)
	{
		updateLongAttr(INTER_DIGIT_TIMEOUT,interDigitTimeOut);
	}
	public void setIpTos(int ipTos)
	{
		updateIntegerAttr(IP_TOS,ipTos);
	}
	public void setDomainName(String domainName)
	{
		updateStringAttr(DOMAIN_NAME,domainName);
	}

	/**
	 * Superclass attributes are created first, then one attribute per entry in the type table.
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
     * Builds the copy through the copy constructor rather than Object.clone.
     */
    public Object clone()
    {
    	return new CSVoipSystemConfigData(this);
    }
	
	/**
	 * Each call builds a new CSVoipSystemConfigBL.
	 */
	protected CSBLOper createBL()
	{
		return new CSVoipSystemConfigBL();		
	}
}
