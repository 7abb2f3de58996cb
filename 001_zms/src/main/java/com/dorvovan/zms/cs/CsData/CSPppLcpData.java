/*
 * Holds the configuration attributes of one PPP LCP entity as named values in the inherited
 * attrList, keyed by the string constants below. A static table maps each of the 31 keys to a type
 * name, either ZInteger or ZString. createAllAttributes and extractFromAttrList pass that table to
 * inherited helpers after their superclass versions run. Each typed getter casts the value stored
 * under its key, and each setter passes its argument to updateIntegerAttr or updateStringAttr,
 * choosing the helper by the type the table lists for that key. createBL supplies the paired
 * CSPppLcpBL object, and clone copies through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.PppLcpHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ppp.bl.CSPppLcpBL;

import java.util.Hashtable;

/**
 * Relies on attrList, the update helpers and the std* helpers inherited from CSEntityData. Adding
 * an attribute takes five changes: a key constant, an attrTypeHash entry, a getter and setter of
 * matching type, and a higher NUM_ATTRIBUTES so it stays equal to the table size.
 */
public class CSPppLcpData extends CSEntityData {
	static final long serialVersionUID = -1804209865704017944L;
	
	/**
	 * Equals the number of entries put into attrTypeHash, which is 31. It is passed to the
	 * superclass constructors as the attribute count and also sizes the table.
	 */
	public static final transient int NUM_ATTRIBUTES = 31;

	/**
	 * Each key string is used both in attrTypeHash and as the attrList key. A getter and its
	 * setter must name the same constant, or values written by one are not seen by the other.
	 */
	public static final transient String IF_INDEX_ATTR = "ifIndex";
	public static final transient String RECV_AUTH_ENABLE_ATTR = "receiveAuthEnable"; 
	public static final transient String RECV_AUTH_PROTOCOL_ATTR = "receiveAuthProtocol";
	public static final transient String SEND_AUTH_ENABLE_ATTR = "sendAuthEnable"; 
	public static final transient String SEND_AUTH_PROTOCOL_ATTR = "sendAuthProtocol";
	public static final transient String SEND_AUTH_IDENTITY_ATTR = "sendAuthIdentity";
	public static final transient String QUALITY_PROTOCOL_ATTR = "qualityProtocol";
	public static final transient String MAGIC_NUMBER_ATTR = "magicNumber";
	public static final transient String MAX_PAD_ATTR = "maxPad";
	public static final transient String CB_ENABLE_ATTR = "cbEnable";
	public static final transient String CB_TYPE_ATTR = "cbType";
	public static final transient String CB_DIAL_STR_ATTR = "cbDialString";
	public static final transient String RESTART_TIMER_ATTR = "restartTimer";
	public static final transient String MAX_CFG_RETRY_ATTR = "maxConfigRetries";
	public static final transient String MAX_TERM_RETRY_ATTR = "maxTermRetries";
	public static final transient String MAX_FAIL_RETRY_ATTR = "maxFailRetries";
	public static final transient String MRU_ENABLE_ATTR = "mruEnable";
	public static final transient String ACCM_ENABLE_ATTR = "accmEnable";
	public static final transient String PFC_ENABLE_ATTR = "pfcEnable";
	public static final transient String ACFC_ENABLE_ATTR = "acfcEnable";
	public static final transient String FCSALT_ENABLE_ATTR = "fcsAltEnable";
	public static final transient String SDP_ENABLE_ATTR = "sdpEnable";
	public static final transient String NUM_MODE_ENABLE_ATTR = "numModeEnable";
	public static final transient String INITIAL_MRU_ATTR = "initialMRU";
	public static final transient String RX_ACCMAP_ATTR = "rxACCMap";
	public static final transient String TX_ACCMAP_ATTR = "txACCMap";
	public static final transient String MAGIC_NUM_ENABLE_ATTR = "magicNumEnable";
	public static final transient String FCS_SIZE_ATTR = "fcsSize";
	public static final transient String LQR_PERIOD_ATTR = "lqrPeriod";
	public static final transient String LQR_STATUS_ATTR = "lqrStatus";
	/**
	 * Declared last but put second into the table, which is harmless because a Hashtable keeps no
	 * insertion order.
	 */
	public static final transient String AUTH_ID_ATTR = "authId";
	
	/**
	 * One table shared by every instance, mapping each attribute key to the simple class name of
	 * its value for the std* helpers. The static block below fills it once, when the class is
	 * initialised.
	 */
	private static Hashtable attrTypeHash = null;
	
	static {
		
		// Uses a capacity equal to NUM_ATTRIBUTES and a load factor of 1.0, so the table is sized
		// for exactly the 31 entries put below.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);
		
		attrTypeHash.put(IF_INDEX_ATTR, "ZInteger");
		attrTypeHash.put(AUTH_ID_ATTR, "ZInteger");
		attrTypeHash.put(RECV_AUTH_ENABLE_ATTR, "ZInteger");
		attrTypeHash.put(RECV_AUTH_PROTOCOL_ATTR, "ZInteger");
		attrTypeHash.put(SEND_AUTH_ENABLE_ATTR, "ZInteger");
		attrTypeHash.put(SEND_AUTH_PROTOCOL_ATTR, "ZInteger");
		// sendAuthIdentity is one of four ZString entries, with cbDialString, rxACCMap and
		// txACCMap; every other key is ZInteger. The getters and setters follow the same split.
		attrTypeHash.put(SEND_AUTH_IDENTITY_ATTR, "ZString");
		attrTypeHash.put(QUALITY_PROTOCOL_ATTR, "ZInteger");
		attrTypeHash.put(MAGIC_NUMBER_ATTR, "ZInteger");
		attrTypeHash.put(MAX_PAD_ATTR, "ZInteger");
		attrTypeHash.put(CB_ENABLE_ATTR, "ZInteger");
		attrTypeHash.put(CB_TYPE_ATTR, "ZInteger");
		attrTypeHash.put(CB_DIAL_STR_ATTR, "ZString");
		attrTypeHash.put(RESTART_TIMER_ATTR, "ZInteger");
		attrTypeHash.put(MAX_CFG_RETRY_ATTR, "ZInteger");
		attrTypeHash.put(MAX_TERM_RETRY_ATTR, "ZInteger");
		attrTypeHash.put(MAX_FAIL_RETRY_ATTR, "ZInteger");
		attrTypeHash.put(MRU_ENABLE_ATTR, "ZInteger");
		attrTypeHash.put(ACCM_ENABLE_ATTR, "ZInteger");
		attrTypeHash.put(PFC_ENABLE_ATTR, "ZInteger");
		attrTypeHash.put(ACFC_ENABLE_ATTR, "ZInteger");
		attrTypeHash.put(FCSALT_ENABLE_ATTR, "ZInteger");
		attrTypeHash.put(SDP_ENABLE_ATTR, "ZInteger");
		attrTypeHash.put(NUM_MODE_ENABLE_ATTR, "ZInteger");
		attrTypeHash.put(INITIAL_MRU_ATTR, "ZInteger");
		attrTypeHash.put(RX_ACCMAP_ATTR, "ZString");
		attrTypeHash.put(TX_ACCMAP_ATTR, "ZString");
		attrTypeHash.put(MAGIC_NUM_ENABLE_ATTR, "ZInteger");
		attrTypeHash.put(FCS_SIZE_ATTR, "ZInteger");
		attrTypeHash.put(LQR_PERIOD_ATTR, "ZInteger");
		attrTypeHash.put(LQR_STATUS_ATTR, "ZInteger");
		
	}
	
	/**
	 * Creates its own new PppLcpHandle; use the handle constructor to bind to a handle that
	 * already exists.
	 */
	public CSPppLcpData() {
    	super(new PppLcpHandle(), NUM_ATTRIBUTES);
    }
	
	public CSPppLcpData(PppLcpHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Copy constructor used by clone. What gets copied, and how deeply, is decided entirely by the
	 * superclass copy constructor.
	 */
	public CSPppLcpData(CSPppLcpData data) {
    	super(data);
	}
	
    /**
     * Adds nothing to the superclass init. createAllAttributes and extractFromAttrList call it
     * when attrTypeHash is null.
     */
    protected void init() {
      	super.init();
	}

    /**
     * Each getter returns the object stored under its key, cast to the type the table lists. A
     * null value passes the cast unchanged, while a value of another class under that key throws
     * ClassCastException here.
     */
    public ZInteger getReceiveAuthEnable() {
    	return ((ZInteger) attrList.get(RECV_AUTH_ENABLE_ATTR));
    }
    
    public ZInteger getReceiveAuthProtocol() {
    	return ((ZInteger) attrList.get(RECV_AUTH_PROTOCOL_ATTR));
    }
   
    public ZInteger getSendAuthEnable() {
    	return ((ZInteger) attrList.get(SEND_AUTH_ENABLE_ATTR));
    }
    
    public ZInteger getSendAuthProtocol() {
    	return ((ZInteger) attrList.get(SEND_AUTH_PROTOCOL_ATTR));
    }
    
    /**
     * Returns ZString rather than ZInteger because sendAuthIdentity is listed as ZString in
     * attrTypeHash.
     */
    public ZString getSendAuthIdentity() {
    	return ((ZString) attrList.get(SEND_AUTH_IDENTITY_ATTR));
    }
    
    public ZInteger getQualityProtocol() {
    	return ((ZInteger) attrList.get(QUALITY_PROTOCOL_ATTR));
    }
    
    public ZInteger getIfIndex() {
    	return ((ZInteger) attrList.get(IF_INDEX_ATTR));
    }
    
    public ZInteger getAuthId() {
    	return ((ZInteger) attrList.get(AUTH_ID_ATTR));
    }
    
    public ZInteger getMagicNumber() {
    	return ((ZInteger) attrList.get(MAGIC_NUMBER_ATTR));
    }
    
    public ZInteger getMaxPad() {
    	return ((ZInteger) attrList.get(MAX_PAD_ATTR));
    }
    
    public ZInteger getCbEnable() {
    	return ((ZInteger) attrList.get(CB_ENABLE_ATTR));
    }
    
    public ZInteger getCbType() {
    	return ((ZInteger) attrList.get(CB_TYPE_ATTR));
    }
    
    public ZString getCbDialString() {
    	return ((ZString) attrList.get(CB_DIAL_STR_ATTR));
    }
    
    public ZInteger getRestartTimer() {
    	return ((ZInteger) attrList.get(RESTART_TIMER_ATTR));
    }
    
    public ZInteger getMaxConfigRetries() {
    	return ((ZInteger) attrList.get(MAX_CFG_RETRY_ATTR));
    }
    
    public ZInteger getMaxTermRetries() {
    	return ((ZInteger) attrList.get(MAX_TERM_RETRY_ATTR));
    }
    
    public ZInteger getMaxFailRetries() {
    	return ((ZInteger) attrList.get(MAX_FAIL_RETRY_ATTR));
    }
    
    public ZInteger getMruEnable() {
    	return ((ZInteger) attrList.get(MRU_ENABLE_ATTR));
    }
    
    public ZInteger getAccmEnable() {
    	return ((ZInteger) attrList.get(ACCM_ENABLE_ATTR));
    }
    
    public ZInteger getPfcEnable() {
    	return ((ZInteger) attrList.get(PFC_ENABLE_ATTR));
    }
        
    public ZInteger getAcfcEnable() {
    	return ((ZInteger) attrList.get(ACFC_ENABLE_ATTR));
    }
        
    public ZInteger getFcsAltEnable() {
    	return ((ZInteger) attrList.get(FCSALT_ENABLE_ATTR));
    }
        
    public ZInteger getSdpEnable() {
    	return ((ZInteger) attrList.get(SDP_ENABLE_ATTR));
    }
        
    public ZInteger getNumModeEnable() {
    	return ((ZInteger) attrList.get(NUM_MODE_ENABLE_ATTR));
    }
        
    public ZInteger getInitialMRU() {
    	return ((ZInteger) attrList.get(INITIAL_MRU_ATTR));
    }
        
    public ZString getRxACCMap() {
    	return ((ZString) attrList.get(RX_ACCMAP_ATTR));
    }
        
    public ZString getTxACCMap() {
    	return ((ZString) attrList.get(TX_ACCMAP_ATTR));
    }
    
    public ZInteger getMagicNumEnable() {
    	return ((ZInteger) attrList.get(MAGIC_NUM_ENABLE_ATTR));
    }
        
    public ZInteger getFcsSize() {
    	return ((ZInteger) attrList.get(FCS_SIZE_ATTR));
    }
        
    public ZInteger getLqrPeriod() {
    	return ((ZInteger) attrList.get(LQR_PERIOD_ATTR));
    }
        
    public ZInteger getLqrStatus() {
    	return ((ZInteger) attrList.get(LQR_STATUS_ATTR));
    }
    
    /**
     * Setters take a plain int or String and leave wrapping and storing to updateIntegerAttr or
     * updateStringAttr. For example, setMaxPad(8) stores under the key maxPad, the same key
     * getMaxPad reads.
     */
    public void setReceiveAuthEnable(int attr) {
        updateIntegerAttr(RECV_AUTH_ENABLE_ATTR, attr);
    }
    
    public void setReceiveAuthProtocol(int receiveAuthProtocol) {
        updateIntegerAttr(RECV_AUTH_PROTOCOL_ATTR, receiveAuthProtocol);
    }
    
    public void setSendAuthEnable(int attr) {
        updateIntegerAttr(SEND_AUTH_ENABLE_ATTR, attr);
    }
    
    public void setSendAuthProtocol(int attr) {
        updateIntegerAttr(SEND_AUTH_PROTOCOL_ATTR, attr);
    }
    
    /**
     * Uses updateStringAttr because the table types this key as ZString. Routing it through
     * updateIntegerAttr would leave a value that getSendAuthIdentity cannot cast.
     */
    public void setSendAuthIdentity(String attr) {
        updateStringAttr(SEND_AUTH_IDENTITY_ATTR, attr);
    }
    
    public void setQualityProtocol(int attr) {
        updateIntegerAttr(QUALITY_PROTOCOL_ATTR, attr);
    }
     
    public void setIfIndex(int attr) {
        updateIntegerAttr(IF_INDEX_ATTR, attr);
    }

    public void setAuthId(int attr) {
        updateIntegerAttr(AUTH_ID_ATTR, attr);
    }
    
    public void setMagicNumber(int attr) {
        updateIntegerAttr(MAGIC_NUMBER_ATTR, attr);
    }
    
    public void setMaxPad(int attr) {
        updateIntegerAttr(MAX_PAD_ATTR, attr);
    }
    
    public void setCbEnable(int attr) {
        updateIntegerAttr(CB_ENABLE_ATTR, attr);
    }
    
    public void setCbType(int attr) {
        updateIntegerAttr(CB_TYPE_ATTR, attr);
    }
    
    public void setCbDialString(String attr) {
        updateStringAttr(CB_DIAL_STR_ATTR, attr);
    }
    
    public void setRestartTimer(int attr) {
        updateIntegerAttr(RESTART_TIMER_ATTR, attr);
    }
    
    public void setMaxConfigRetries(int attr) {
        updateIntegerAttr(MAX_CFG_RETRY_ATTR, attr);
    }
    
    public void setMaxTermRetries(int attr) {
        updateIntegerAttr(MAX_TERM_RETRY_ATTR, attr);
    }
    
    public void setMaxFailRetries(int attr) {
        updateIntegerAttr(MAX_FAIL_RETRY_ATTR, attr);
    }
    
    public void setMruEnable(int attr) {
        updateIntegerAttr(MRU_ENABLE_ATTR, attr);
    }
    
    public void setAccmEnable(int attr) {
        updateIntegerAttr(ACCM_ENABLE_ATTR, attr);
    }
    
    public void setPfcEnable(int attr) {
        updateIntegerAttr(PFC_ENABLE_ATTR, attr);
    }
    
    public void setAcfcEnable(int attr) {
        updateIntegerAttr(ACFC_ENABLE_ATTR, attr);
    }
    
    public void setFcsAltEnable(int attr) {
        updateIntegerAttr(FCSALT_ENABLE_ATTR, attr);
    }
    
    public void setSdpEnable(int attr) {
        updateIntegerAttr(SDP_ENABLE_ATTR, attr);
    }
    
    public void setNumModeEnable(int attr) {
        updateIntegerAttr(NUM_MODE_ENABLE_ATTR, attr);
    }
    
    public void setInitialMRU(int attr) {
        updateIntegerAttr(INITIAL_MRU_ATTR, attr);
    }
        
    /**
     * rxACCMap and txACCMap are held as strings, so both setters go through updateStringAttr and
     * both getters cast to ZString.
     */
    public void setRxACCMap(String attr) {
        updateStringAttr(RX_ACCMAP_ATTR, attr);
    }
    
    public void setTxACCMap(String attr) {
        updateStringAttr(TX_ACCMAP_ATTR, attr);
    }
    
    public void setMagicNumEnable(int attr) {
        updateIntegerAttr(MAGIC_NUM_ENABLE_ATTR, attr);
    }
    
    public void setFcsSize(int attr) {
        updateIntegerAttr(FCS_SIZE_ATTR, attr);
    }
    
    public void setLqrPeriod(int attr) {
        updateIntegerAttr(LQR_PERIOD_ATTR, attr);
    }
    
    public void setLqrStatus(int attr) {
        updateIntegerAttr(LQR_STATUS_ATTR, attr);
    }
       
	/**
	 * Lets the superclass create its own attributes first, then creates one attribute for each
	 * entry of this class's table through stdCreateAllAttributes.
	 */
	public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * The caller's clearAttrList flag reaches only the superclass call; this class's own
	 * extraction always passes false. The same valueHash is read by both steps, first by the
	 * superclass and then by the local step.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) {
			init();
		}
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	/**
	 * Returns a new CSPppLcpBL on every call, the business-logic object paired with this data
	 * class.
	 */
	protected CSBLOper createBL() {
		return new CSPppLcpBL();
	}
	
	/** 
     * Clone a copy of this object
     */
    public Object clone() {
        // Goes through the copy constructor rather than Object.clone, so the copy is built by the
        // superclass copy logic and is always a CSPppLcpData.
        return new CSPppLcpData(this);
    }

}
