/*
 * Holds one IpRip2 configuration entity as a set of named, typed attributes kept in the inherited
 * attrList. A static table maps each of the eleven attribute names to the simple name of its Z
 * type. createAllAttributes and extractFromAttrList hand that table to inherited helpers after the
 * superclass has done its own part. Typed getters read attrList entries by name and cast them,
 * while setters pass plain int, long or String values through the inherited update helpers.
 * clone() goes through the copy constructor, and createBL() supplies the matching
 * CSIpRip2ConfigBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IpRip2ConfigHandle;
import com.dorvovan.zms.common.types.ZAsciiStream;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpRip2ConfigBL;

import java.util.Hashtable;

public class CSIpRip2ConfigData extends CSEntityData
{
	/**
	 * Fixed serialization id; changing it makes previously serialized instances of this class
	 * unreadable.
	 */
	static final long serialVersionUID = -2887391411557380519L;
	
	/**
	 * Passed to the superclass constructors and used as the initial capacity of attrTypeHash; it
	 * matches the eleven names put into the table below.
	 */
	public static final    transient int NUM_ATTRIBUTES = 11;
    public static final    transient String RDINDEX_ATTR = "rdIndex";
    public static final    transient String ADDRESS_ATTR = "address";
    public static final    transient String AUTHTYPE_ATTR = "authType";
    public static final    transient String AUTHKEY_ATTR = "authKey";
    public static final    transient String SEND_ATTR = "send";
    public static final    transient String RECEIVE_ATTR = "receive";
    public static final    transient String DEFAULTMETRIC_ATTR = "defaultMetric";
    public static final    transient String SRCADDRESS_ATTR = "srcAddress";
    public static final    transient String ADVERTISE_STATIC_ROUTE_ATTR = "advertiseStaticRoutes";
    public static final    transient String SEND_POISON_REVERSE_ATTR = "sendPoisonReverse";
    public static final    transient String LOGICAL_KEY_ATTR = "logicalKey";
    
	/**
	 * Maps each attribute name to the simple name of its Z type, for example rdIndex to ZInteger
	 * and logicalKey to ZLong; shared by all instances and filled once by the static block.
	 */
	private static Hashtable attrTypeHash = null;
	
	static {
	    // With load factor 1.0 and capacity NUM_ATTRIBUTES, the table takes all eleven entries
	    // without rehashing.
	    attrTypeHash = new  Hashtable(NUM_ATTRIBUTES, (float)1.0);
	    attrTypeHash.put(RDINDEX_ATTR, "ZInteger");
	    attrTypeHash.put(ADDRESS_ATTR, "ZIPAddress");
	    attrTypeHash.put(AUTHTYPE_ATTR, "ZInteger");
	    attrTypeHash.put(AUTHKEY_ATTR, "ZAsciiStream");
	    attrTypeHash.put(SEND_ATTR, "ZInteger");
	    attrTypeHash.put(RECEIVE_ATTR, "ZInteger");
	    attrTypeHash.put(DEFAULTMETRIC_ATTR, "ZInteger");
	    attrTypeHash.put(SRCADDRESS_ATTR, "ZIPAddress");
	    attrTypeHash.put(ADVERTISE_STATIC_ROUTE_ATTR, "ZInteger");
	    attrTypeHash.put(SEND_POISON_REVERSE_ATTR, "ZInteger");
	    attrTypeHash.put(LOGICAL_KEY_ATTR, "ZLong");
	}

	/**
	 * Starts with a new IpRip2ConfigHandle rather than a caller-supplied one.
	 */
	public CSIpRip2ConfigData() 
    {
        super(new IpRip2ConfigHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Wraps an existing handle instead of creating one.
     */
    public CSIpRip2ConfigData(IpRip2ConfigHandle handle)	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
     * Copy constructor used by clone() method.
     */
    public  CSIpRip2ConfigData(CSIpRip2ConfigData data) {
        super(data);
    }

    /**
     * Adds nothing to the superclass init(); createAllAttributes and extractFromAttrList call it
     * when attrTypeHash is null.
     */
    protected   void  init() {
        super.init();
    }  

    /**
     * Getters return the attribute object itself, not its value; the cast throws
     * ClassCastException if attrList holds a different type under the key.
     */
    public ZInteger getRdIndex()
    {
        return (ZInteger)(attrList.get(RDINDEX_ATTR));
    }
    
    public ZIPAddress getAddress()
    {
        return (ZIPAddress)(attrList.get(ADDRESS_ATTR));
    }

    public ZInteger getAuthType()
    {
        return (ZInteger)(attrList.get(AUTHTYPE_ATTR));
    }
    
    
    public ZAsciiStream getAuthKey()
    {
        return (ZAsciiStream)(attrList.get(AUTHKEY_ATTR));
    }
    public ZInteger getSend()
    {
        return (ZInteger)(attrList.get(SEND_ATTR));
    }
    
    public ZInteger getReceive()
    {
        return (ZInteger)(attrList.get(RECEIVE_ATTR));
    }
    
    public ZInteger getDefaultMetric()
    {
        return (ZInteger)(attrList.get(DEFAULTMETRIC_ATTR));
    }
    
    public ZIPAddress getSrcAddress()
    {
        return (ZIPAddress)(attrList.get(SRCADDRESS_ATTR));
    }
    
    public ZInteger getAdvertiseStaticRoutes(){
        return (ZInteger)(attrList.get(ADVERTISE_STATIC_ROUTE_ATTR));
    }
    
    public ZInteger getSendPoisonReverse(){
        return (ZInteger)(attrList.get(SEND_POISON_REVERSE_ATTR));
    }
    
    public ZLong getLogicalKey(){
        return (ZLong)(attrList.get(LOGICAL_KEY_ATTR));
    }
    
    /**
     * Setters take plain values and leave the conversion into the Z type to the inherited update
     * helpers; both addresses are passed on as strings.
     */
    public void setRdIndex(int rdIndex) {
        updateIntegerAttr(RDINDEX_ATTR, rdIndex);
    }
    
    public void setAddress(String address) {
        updateIPAddressAttr(ADDRESS_ATTR, address);
    }

    public void setAuthType(int authType) {
        updateIntegerAttr(AUTHTYPE_ATTR, authType);
    }
    
    public void setAuthKey(String authKey) {
        updateAsciiStreamAttr(AUTHKEY_ATTR, authKey);
    }
     
    public void setSend(int send) {
        updateIntegerAttr(SEND_ATTR, send);
    }
    
    public void setReceive(int receive) {
        updateIntegerAttr(RECEIVE_ATTR, receive);
    }
    
    public void setDefaultMetric(int defaultMetric) {
        updateIntegerAttr(DEFAULTMETRIC_ATTR, defaultMetric);
    }
    
    public void setSrcAddress(String srcAddress) {
        updateIPAddressAttr(SRCADDRESS_ATTR, srcAddress);
    }
    
    public void setAdvertiseStaticRoutes(int advertiseStaticRoutes) {
        updateIntegerAttr(ADVERTISE_STATIC_ROUTE_ATTR, advertiseStaticRoutes);
    }
    
    public void setSendPoisonReverse(int sendPoisonReverse) {
        updateIntegerAttr(SEND_POISON_REVERSE_ATTR, sendPoisonReverse);
    }
    
    public void setLogicalKey(long key){
        updateLongAttr(LOGICAL_KEY_ATTR, key);
    }

    /**
     * Lets the superclass create its attributes first, then hands attrTypeHash to
     * stdCreateAllAttributes for this class's eleven names.
     */
    public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}
		super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Runs the superclass extraction with the caller's clearAttrList, then the table-driven pass
     * with a fixed false, so the flag reaches only the superclass step.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * Each call returns a new CSIpRip2ConfigBL, the CSBLOper paired with this data class.
     */
    protected   CSBLOper  createBL() {
        return  new CSIpRip2ConfigBL();
    }
    
	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
        // Builds the copy through the copy constructor, so the clone is a CSIpRip2ConfigData
        // carrying whatever state super(data) copies.
        return  new CSIpRip2ConfigData(this);
 
	}

}
