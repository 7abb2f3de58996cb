/*
 * Holds the typed attribute set of a subscriber's VoIP voice endpoint, on top of the endpoint
 * attributes of CSEndPointData. A static table maps each attribute key to a Z type name.
 * createAllAttributes and extractFromAttrList hand that table to the inherited std helpers only
 * after the superclass has handled its own attributes. Typed getters cast the stored value to the
 * matching ZString or ZInteger, and setters write through the inherited update helpers by key.
 * createBL and clone supply the business-logic object and a copy built by the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SubVoiceVoipEndPointHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.bl.CSSubVoiceVoipEndPointBL;

import java.util.Hashtable;

public class CSSubVoiceVoipEndPointData extends CSEndPointData
{

	static final long serialVersionUID = -4430129088201753817L;

	/**
	 * Passed to CSEndPointData by the two handle constructors and used as the initial capacity of
	 * attrTypeHash; the copy constructor does not use it.
	 */
	private static final transient int NUM_ATTRIBUTES = 13;
	
	/**
	 * These strings are the keys into both attrList and attrTypeHash, and also the keys looked up
	 * in the value table given to extractFromAttrList.
	 */
	public static final transient String DIRECTORY_NUMBER_ATTR = "directoryNumber";
	public static final transient String USER_ID_ATTR = "userId";
	public static final transient String AUTH_USER_ID_ATTR= "authUserId";	
	public static final transient String PASS_WORD_ATTR = "passWord";
	public static final transient String IP_IF_INDEX_ATTR = "ipIfIndex";
	public static final transient String PREFERRED_CODEC_ATTR = "preferredCodec";
	public static final transient String G711_FALL_BACK_ATTR = "g711Fallback";
	public static final transient String FRAMES_PER_PKT_ATTR = "framesPerPacket";
	public static final transient String G726_BYTE_ORDER_ATTR = "g726ByteOrder";
	public static final transient String PLAR_IP_ADDR_TYPE_ATTR = "plarIpAddrType";
	public static final transient String PLAR_IP_ADDR_ATTR = "plarIpAddr";
	public static final transient String UDP_PORT_ATTR = "udpPort";
	public static final transient String PLAR_ATTR = "plar";
	public static final transient String REGSERVER_ATTR = "registrationServer";
	public static final transient String T38_FAX_ATTR = "t38Fax";
	
	/**
	 * One table shared by every instance. Each getter's cast must agree with the type name given
	 * here: ipIfIndex maps to "ZInteger", so getIpIfIndex casts to ZInteger.
	 */
	private static Hashtable attrTypeHash = null;
		
	static
	{
		attrTypeHash = new Hashtable<String, String>(NUM_ATTRIBUTES, (float)1.0);
		attrTypeHash.put(DIRECTORY_NUMBER_ATTR, "ZString");
		attrTypeHash.put(USER_ID_ATTR, "ZString");
		attrTypeHash.put(AUTH_USER_ID_ATTR, "ZString");
		attrTypeHash.put(PASS_WORD_ATTR, "ZString");
		attrTypeHash.put(IP_IF_INDEX_ATTR, "ZInteger");
		attrTypeHash.put(PREFERRED_CODEC_ATTR, "ZInteger");
		attrTypeHash.put(G711_FALL_BACK_ATTR, "ZInteger");
		attrTypeHash.put(FRAMES_PER_PKT_ATTR, "ZInteger");
		attrTypeHash.put(G726_BYTE_ORDER_ATTR, "ZInteger");
		attrTypeHash.put(PLAR_ATTR, "ZInteger");
		attrTypeHash.put(PLAR_IP_ADDR_ATTR, "ZString");
		attrTypeHash.put(PLAR_IP_ADDR_TYPE_ATTR, "ZInteger");
		attrTypeHash.put(UDP_PORT_ATTR, "ZInteger");
		attrTypeHash.put(REGSERVER_ATTR, "ZInteger");
		attrTypeHash.put(T38_FAX_ATTR, "ZInteger");
	}

	public CSSubVoiceVoipEndPointData() 
	{
		super(new SubVoiceVoipEndPointHandle(), NUM_ATTRIBUTES);
	}

	public CSSubVoiceVoipEndPointData(SubVoiceVoipEndPointHandle phandle) 
	{
		super(phandle, NUM_ATTRIBUTES);
	}

	public CSSubVoiceVoipEndPointData(CSSubVoiceVoipEndPointData copy) 
	{
		super(copy);
	}

	protected void init() 
	{
		super.init();
	}

	/**
	 * Order matters: superclass attributes are created first, then those listed in attrTypeHash,
	 * and only then is t38Fax given its starting value.
	 */
	public void createAllAttributes() 
	{
		if (attrTypeHash == null) 
		{
			init();
		}

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
		
		// The start value 3 is applied only when attributes are created; extractFromAttrList sets
		// no such default.
		setT38Fax(3);
	}

	/**
	 * Superclass attributes are read from valueHash before this class's keys. forceUpdate reaches
	 * only the superclass call, and this class's keys are always extracted with false.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean forceUpdate) 
	{

		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, forceUpdate);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
		
	}

	/**
	 * Returns whatever is stored under the key, cast to ZString; an object of another type under
	 * that key would throw ClassCastException.
	 */
	public ZString getUserId() 
	{
		return (ZString) attrList.get(USER_ID_ATTR);
	}

	public void setUserId(String user) 
	{
		updateStringAttr(USER_ID_ATTR, user);
	}
	
	public ZString getAuthUserId() 
	{
		return (ZString) attrList.get(AUTH_USER_ID_ATTR);
	}

	public void setAuthUserId(String authuser) 
	{
		updateStringAttr(AUTH_USER_ID_ATTR, authuser);
	}

	public ZString getPassWord() 
	{
		return (ZString) attrList.get(PASS_WORD_ATTR);
	}

	public void setPassWord(String pass) 
	{
		updateStringAttr(PASS_WORD_ATTR, pass);
	}

	public ZInteger getIpIfIndex() 
	{
		return (ZInteger) attrList.get(IP_IF_INDEX_ATTR);
	}

	public void setIpIfIndex(int index) 
	{
		updateIntegerAttr(IP_IF_INDEX_ATTR, index);
	}
	
	public ZString getDirNumber()
	{
		return (ZString) attrList.get(DIRECTORY_NUMBER_ATTR);
	}

	public void setDirNumber(String num)
	{
		updateStringAttr(DIRECTORY_NUMBER_ATTR, num);
	}
	
	public ZInteger getPreferredCodec() 
	{
		return (ZInteger) attrList.get(PREFERRED_CODEC_ATTR);
	}

	public void setPreferredCodec(int codec) 
	{
		updateIntegerAttr(PREFERRED_CODEC_ATTR, codec);
	}
	
	public ZInteger getG711Fallback() 
	{
		return (ZInteger) attrList.get(G711_FALL_BACK_ATTR);
	}

	public void setG711Fallback(int codec) 
	{
		updateIntegerAttr(G711_FALL_BACK_ATTR, codec);
	}

	public ZInteger getFramesPerPacket() 
	{
		return (ZInteger) attrList.get(FRAMES_PER_PKT_ATTR);
	}

	public void setFramesPerPacket(int frames) 
	{
		updateIntegerAttr(FRAMES_PER_PKT_ATTR, frames);
	}

	public ZInteger getG726ByteOrder() 
	{
		return (ZInteger) attrList.get(G726_BYTE_ORDER_ATTR);
	}

	public void setG726ByteOrder(int order) 
	{
		updateIntegerAttr(G726_BYTE_ORDER_ATTR, order);
	}
	
	public ZInteger getPlar() 
	{
		return (ZInteger) attrList.get(PLAR_ATTR);
	}

	public void setPlar(int plar) 
	{
		updateIntegerAttr(PLAR_ATTR, plar);
	}
	
	public ZInteger getPlarIpAddrType() 
	{
		return (ZInteger) attrList.get(PLAR_IP_ADDR_TYPE_ATTR);
	}	

	/**
	 * Its setter is setUdpPortNumber below; both use the udpPort key.
	 */
	public ZInteger getUdpPort() 
	{
		return (ZInteger) attrList.get(UDP_PORT_ATTR);
	}
	
	public ZInteger getRegistrationServer() 
	{
		return (ZInteger) attrList.get(REGSERVER_ATTR);
	}
	
	public ZInteger getT38Fax() 
	{
		return (ZInteger) attrList.get(T38_FAX_ATTR);
	}
	
	
	public ZString getPlarIpAddr() 
	{
		return (ZString) attrList.get(PLAR_IP_ADDR_ATTR);
	}

	public void setPlarIpAddrType(int addrType) 
	{
		updateIntegerAttr(PLAR_IP_ADDR_TYPE_ATTR, addrType);
	}
	
	public void setUdpPortNumber(int udp) 
	{
		updateIntegerAttr(UDP_PORT_ATTR, udp);
	}
	
	public void setRegistrationServer(int regServer) 
	{
		updateIntegerAttr(REGSERVER_ATTR, regServer);
	}
	
	/**
	 * createAllAttributes also calls this to give t38Fax its starting value of 3.
	 */
	public void setT38Fax(int t38Fax) 
	{
		updateIntegerAttr(T38_FAX_ATTR, t38Fax);
	}
	
	
	public void setPlarIpAddr(String plarAddr) 
	{
		updateStringAttr(PLAR_IP_ADDR_ATTR, plarAddr);
	}

	/**
	 * Each call builds a new CSSubVoiceVoipEndPointBL; nothing is cached here.
	 */
	protected CSBLOper createBL() 
	{
		return new CSSubVoiceVoipEndPointBL();
	}

	/**
	 * Goes through the copy constructor rather than Object.clone, so CSEndPointData's copy
	 * constructor decides how deep the copy is.
	 */
	public Object clone() 
	{
		return new CSSubVoiceVoipEndPointData(this);
	}
	
	/**
	 * Builds a new Hashtable holding the same value references as attrList, minus the plar entry.
	 * For example, keys {plar, udpPort, userId} give {udpPort, userId}. The removal touches only
	 * the new table, so this object's attrList keeps plar.
	 */
	public Hashtable makeDataAttrList()
	{
		Hashtable ht = new Hashtable();
		ht.putAll(attrList);
		ht.remove(CSSubVoiceVoipEndPointData.PLAR_ATTR);
		return ht;
	}

}
