/*
 * Holds one IP alias address entry: interface index, address, net mask, broadcast address, line
 * group id and line group key. Each is kept as a typed value in the inherited attrList. The static
 * attrTypeHash names the value type of all six attributes. createAllAttributes and
 * extractFromAttrList apply it after the superclass handles its own attributes. createBL supplies
 * a CSIpAliasAddrBL for business-layer work.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IpAliasAddrHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpAliasAddrBL;

import java.util.Hashtable;

/***********************************************************************************
 * CSIpAliasAddrData class.
 *
 * This class is used to store the ip alias addresses.
 *
 **********************************************************************************/
public class CSIpAliasAddrData extends CSEntityData {

	/**
	 * Fixed serial version so serialized instances keep matching this class.
	 */
	static final long serialVersionUID = 2348288548291419610L;

	/**
	 * Number of attributes in this class.
	 */
	public static final transient int NUM_ATTRIBUTES=6;

	public static final transient String IFINDEX_ATTR 		= "ifIndex";
	public static final transient String ADDR_ATTR 			= "addr"   	;
	public static final transient String NETMASK_ATTR 		= "netMask";
	public static final transient String BCASTADDR_ATTR 	= "bcastAddr";
	public static final transient String LINEGROUPID_ATTR 	= "lineGroupId";
	public static final transient String LINEGROUP_KEY_ATTR = "lineGroupKey";
	

	/**
	 * Maps each attribute name to its value type name; filled once at class load and shared by all
	 * instances.
	 */
	private static Hashtable attrTypeHash = null;

	static {
			// Capacity matches the six entries, with load factor 1.
			attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);

			attrTypeHash.put(CSIpAliasAddrData.IFINDEX_ATTR, 	    "ZInteger");
			attrTypeHash.put(CSIpAliasAddrData.ADDR_ATTR, 		    "ZIPAddress");
			attrTypeHash.put(CSIpAliasAddrData.NETMASK_ATTR, 		"ZIPAddress");
			attrTypeHash.put(CSIpAliasAddrData.BCASTADDR_ATTR, 	    "ZIPAddress");
			attrTypeHash.put(CSIpAliasAddrData.LINEGROUPID_ATTR, 	"ZInteger");
			// The line group key is the only long-valued attribute, so getLineGroupKey reads it as
			// ZLong and setLineGroupKey writes it with updateLongAttr.
			attrTypeHash.put(CSIpAliasAddrData.LINEGROUP_KEY_ATTR,  "ZLong");
	}

	/**
	 * New entity with a fresh handle; the superclass receives a count of six attributes.
	 */
	public CSIpAliasAddrData() {
		super(new IpAliasAddrHandle(), NUM_ATTRIBUTES);
	}

	public CSIpAliasAddrData(IpAliasAddrHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Deep Copy cloning constructor.
	 * @param data CSIpAliasAddrData object to clone
	 */
	public CSIpAliasAddrData (CSIpAliasAddrData data) {
		super(data);
	}

	protected void init() {
		super.init();
	}


	public ZInteger getIfIndex() {
		return((ZInteger)attrList.get(this.IFINDEX_ATTR));
	}

	public ZIPAddress getAddr() {
		return((ZIPAddress)attrList.get(this.ADDR_ATTR));
	}

	public ZIPAddress getNetMask() {
		return((ZIPAddress)attrList.get(this.NETMASK_ATTR));
	}

	public ZIPAddress getBcastAddr() {
		return((ZIPAddress)attrList.get(this.BCASTADDR_ATTR));
	}

	public ZInteger getLineGroupId() {
		return((ZInteger)attrList.get(this.LINEGROUPID_ATTR));
	}
	
	public ZLong getLineGroupKey() {
		return((ZLong)attrList.get(this.LINEGROUP_KEY_ATTR));
	}

	public void setIfIndex(int ifIndex){
		updateIntegerAttr(this.IFINDEX_ATTR, ifIndex);
	}

	/**
	 * The address arrives as text; turning it into a ZIPAddress is left to updateIPAddressAttr, as
	 * for the mask and broadcast setters.
	 */
	public void setAddr(String addr){
		updateIPAddressAttr(this.ADDR_ATTR, addr);
	}

	public void setNetMask(String netMask){
		updateIPAddressAttr(this.NETMASK_ATTR, netMask);
	}

	public void setBcastAddr(String bcastAddr){
		updateIPAddressAttr(this.BCASTADDR_ATTR, bcastAddr);
	}

	public void setLineGroupId(int lineGoupId) {
		updateIntegerAttr(this.LINEGROUPID_ATTR, lineGoupId);
	}
	
	public void setLineGroupKey(long lineGoupKey) {
		updateLongAttr(this.LINEGROUP_KEY_ATTR, lineGoupKey);
	}
	
	public void createAllAttributes(){
		if(attrTypeHash==null) {
			init();
		}

		// Superclass attributes come first, then the six registered here.
		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList){
		if(attrTypeHash==null) {
			init();
		}
		// The caller's clearAttrList applies only to the superclass step; the own step always
		// passes false.
		super.extractFromAttrList(valueHash, clearAttrList);

		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}


	/**
	 * Create business layer object associated with this entity.
	 * @return CSBLOper business layer object associated with entity
	 */
	protected CSBLOper createBL() {
		// Each call returns a new business-layer object for this entity.
		return new CSIpAliasAddrBL();
	}


	/**
	 * Clone method.
	 */
	public Object clone() {
		// Delegates to the copying constructor; a subclass that does not override clone gets a
		// CSIpAliasAddrData back.
		return new CSIpAliasAddrData(this);
	}
}
