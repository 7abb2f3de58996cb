/*
 * Holds an IP configuration entry with three integer attributes, rdIndex, forwarding and
 * defaultTtl, stored in the inherited attrList. The static attrTypeHash names their types and is
 * applied by createAllAttributes and extractFromAttrList after the superclass attributes. createBL
 * returns a CSIpConfigBL for business-layer work.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IpConfigHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpConfigBL;

import java.util.Hashtable;

/***********************************************************************************
* CSIpConfigData class.
*
* This class is used to store the ipConfig data.
*
**********************************************************************************/
public class CSIpConfigData extends CSEntityData {
	static final long serialVersionUID = 8747359763216236417L;

	/**
	 * Number of attributes in this class.
	 */
	public static final transient int NUM_ATTRIBUTES=3;

	public static final transient String RDINDEX_ATTR = "rdIndex";
	public static final transient String FORWARDING_ATTR = "forwarding";
	public static final transient String DEFAULTTTL_ATTR = "defaultTtl";

	/**
	 * Name-to-type table for the three attributes, filled once at class load and shared by all
	 * instances.
	 */
	private static Hashtable attrTypeHash = null;

	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);

		// All three attributes are integers, so each getter casts to ZInteger.
		attrTypeHash.put(CSIpConfigData.RDINDEX_ATTR,        	"ZInteger");
		attrTypeHash.put(CSIpConfigData.FORWARDING_ATTR,      "ZInteger");
		attrTypeHash.put(CSIpConfigData.DEFAULTTTL_ATTR,      "ZInteger");

	}

	/**
	 * Fresh handle; the superclass receives a count of three attributes.
	 */
	public CSIpConfigData() {
		super(new IpConfigHandle(), NUM_ATTRIBUTES);
	}

	public CSIpConfigData(IpConfigHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Deep Copy cloning constructor.
	 * @param data CSIpConfigData object to clone
	 */
	public CSIpConfigData(CSIpConfigData data) {
		super(data);
	}

	protected void init() {
		super.init();
	}

	public ZInteger getRdIndex() {
		return((ZInteger)attrList.get(this.RDINDEX_ATTR));
	}

	public ZInteger getForwarding() {
		return((ZInteger)attrList.get(this.FORWARDING_ATTR));
	}

	public ZInteger getDefaultTtl() {
		return((ZInteger)attrList.get(this.DEFAULTTTL_ATTR));
	}

	public void setForwarding(int forwarding){
		updateIntegerAttr(this.FORWARDING_ATTR, forwarding);
	}

	public void setDefaultTtl(int defaultTtl){
		updateIntegerAttr(this.DEFAULTTTL_ATTR, defaultTtl);
	}

	/**
	 * rdIndex can be set directly here, like forwarding and defaultTtl.
	 */
	public void setRdIndex(int rdIndex){
		updateIntegerAttr(this.RDINDEX_ATTR, rdIndex);
	}

	public void createAllAttributes(){
		if(attrTypeHash==null) {
			init();
		}

		// Superclass attributes first, then the three registered here.
		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList){
		if(attrTypeHash==null) {
			init();
		}
		// The caller's clearAttrList applies to the superclass step only; the own step always
		// passes false.
		super.extractFromAttrList(valueHash, clearAttrList);

		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * Create business layer object associated with this entity.
	 * @return CSBLOper business layer object associated with entity
	 */
	protected CSBLOper createBL() {
		// Returns a new business-layer object on each call.
		return new CSIpConfigBL();
	}


	/**
	 * Clone method.
	 */
	public Object clone() {
		return new CSIpConfigData(this);
	}
}
