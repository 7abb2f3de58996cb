/*
 * Holds one CIDR route entry as thirteen typed attributes in the inherited attrList. These are
 * rdIndex, destination, mask and next hop as IP addresses, interface index, route type, a
 * free-text info string, next-hop AS and five metrics. The static attrTypeHash names each
 * attribute's value type; createAllAttributes and extractFromAttrList apply it after the
 * superclass has handled its own attributes. rdIndex, cidrDest, cidrMask and cidrNextHop have only
 * getters here, so in this class they are filled from a value table through extractFromAttrList.
 * The other attributes also have setters. createBL supplies a CSIpCidrRouteBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IpCidrRouteHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpCidrRouteBL;

import java.util.Hashtable;

/***********************************************************************************
* CSIpCidrRouteData class.
*
* This class is used to store the cidr routes.
*
**********************************************************************************/
public class CSIpCidrRouteData extends CSEntityData {

	/**
	 * Fixed serial version so serialized instances keep matching this class.
	 */
	static final long serialVersionUID = 6690514956626021775L;

	/**
	 * Number of attributes in this class.
	 */
	public static final transient int NUM_ATTRIBUTES=13;

	public static final transient String RDINDEX_ATTR 		= "rdIndex";
	public static final transient String CIDRDEST_ATTR 		= "cidrDest";
	public static final transient String CIDRMASK_ATTR 		= "cidrMask";
	public static final transient String CIDRNEXTHOP_ATTR 	= "cidrNextHop";
	public static final transient String IFINDEX_ATTR 		= "ifIndex";
	public static final transient String ROUTETYPE_ATTR 	= "routeType";
	public static final transient String CIDRINFO_ATTR 		= "cidrInfo";
	public static final transient String NEXTHOPAS_ATTR 	= "nextHopAS";
	public static final transient String METRIC1_ATTR 		= "metric1";
	public static final transient String METRIC2_ATTR 		= "metric2";
	public static final transient String METRIC3_ATTR 		= "metric3";
	public static final transient String METRIC4_ATTR 		= "metric4";
	public static final transient String METRIC5_ATTR 		= "metric5";

	/**
	 * Name-to-type table for all thirteen attributes, shared by every instance and filled once at
	 * class load.
	 */
	private static Hashtable attrTypeHash = null;

	static {
			// Capacity 13 with load factor 1, sized to the thirteen entries put below.
			attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);

			attrTypeHash.put(CSIpCidrRouteData.RDINDEX_ATTR,        "ZInteger");
			attrTypeHash.put(CSIpCidrRouteData.CIDRDEST_ATTR, 	    "ZIPAddress");
			attrTypeHash.put(CSIpCidrRouteData.CIDRMASK_ATTR, 	    "ZIPAddress");
			attrTypeHash.put(CSIpCidrRouteData.CIDRNEXTHOP_ATTR,    "ZIPAddress");
			attrTypeHash.put(CSIpCidrRouteData.IFINDEX_ATTR,        "ZInteger");
			attrTypeHash.put(CSIpCidrRouteData.ROUTETYPE_ATTR,      "ZInteger");
			// cidrInfo is the only text attribute; all others are integers or IP addresses.
			attrTypeHash.put(CSIpCidrRouteData.CIDRINFO_ATTR,       "ZString");
			attrTypeHash.put(CSIpCidrRouteData.NEXTHOPAS_ATTR,      "ZInteger");
			attrTypeHash.put(CSIpCidrRouteData.METRIC1_ATTR,        "ZInteger");
			attrTypeHash.put(CSIpCidrRouteData.METRIC2_ATTR,        "ZInteger");
			attrTypeHash.put(CSIpCidrRouteData.METRIC3_ATTR,        "ZInteger");
			attrTypeHash.put(CSIpCidrRouteData.METRIC4_ATTR,        "ZInteger");
			attrTypeHash.put(CSIpCidrRouteData.METRIC5_ATTR,  		"ZInteger");
	}

	/**
	 * Fresh handle; the superclass receives a count of thirteen attributes.
	 */
	public CSIpCidrRouteData() {
		super(new IpCidrRouteHandle(), NUM_ATTRIBUTES);
	}

	public CSIpCidrRouteData(IpCidrRouteHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Deep Copy cloning constructor.
	 * @param data CSIpCidrRouteData object to clone
	 */
	public CSIpCidrRouteData (CSIpCidrRouteData data) {
		super(data);
	}

	protected void init() {
		super.init();
	}


	/**
	 * Read-only in this class: there is no setter for rdIndex here.
	 */
	public ZInteger getRdIndex() {
		return((ZInteger)attrList.get(this.RDINDEX_ATTR));
	}

	/**
	 * Destination, mask and next hop are read as ZIPAddress and have no setters in this class.
	 */
	public ZIPAddress getCidrDest() {
		return((ZIPAddress)attrList.get(this.CIDRDEST_ATTR));
	}

	public ZIPAddress getCidrMask() {
		return((ZIPAddress)attrList.get(this.CIDRMASK_ATTR));
	}

	public ZIPAddress getCidrNextHop() {
		return((ZIPAddress)attrList.get(this.CIDRNEXTHOP_ATTR));
	}

	public ZInteger getIfIndex() {
		return((ZInteger)attrList.get(this.IFINDEX_ATTR));
	}

	public ZInteger getRouteType() {
		return((ZInteger)attrList.get(this.ROUTETYPE_ATTR));
	}

	/**
	 * May be null when no info text has been stored or extracted.
	 */
	public ZString getCidrInfo() {
		return((ZString)attrList.get(this.CIDRINFO_ATTR));
	}

	public ZInteger getNextHopAS() {
			return((ZInteger)attrList.get(this.NEXTHOPAS_ATTR));
	}

	public ZInteger getMetric1() {
		return((ZInteger)attrList.get(this.METRIC1_ATTR));
	}

	public ZInteger getMetric2() {
			return((ZInteger)attrList.get(this.METRIC2_ATTR));
	}
	public ZInteger getMetric3() {
			return((ZInteger)attrList.get(this.METRIC3_ATTR));
	}
	public ZInteger getMetric4() {
			return((ZInteger)attrList.get(this.METRIC4_ATTR));
	}

	public ZInteger getMetric5() {
			return((ZInteger)attrList.get(this.METRIC5_ATTR));
	}

	/**
	 * Each integer setter below writes one attribute through updateIntegerAttr under its constant
	 * name.
	 */
	public void setIfIndex(int ifIndex){
		updateIntegerAttr(this.IFINDEX_ATTR, ifIndex);
	}

	public void setRouteType(int rt){
		updateIntegerAttr(this.ROUTETYPE_ATTR, rt);
	}

	/**
	 * Text goes through updateStringAttr, unlike the integer setters around it.
	 */
	public void setCidrInfo(String info){
			updateStringAttr(this.CIDRINFO_ATTR, info);
	}

	public void setNextHopAS(int nextHopAS){
		updateIntegerAttr(this.NEXTHOPAS_ATTR, nextHopAS);
  }

	/**
	 * The five metrics are independent attributes; each setter writes only its own one.
	 */
	public void setMetric1(int metric){
	 updateIntegerAttr(this.METRIC1_ATTR, metric);
	}
	public void setMetric2(int metric){
	 updateIntegerAttr(this.METRIC2_ATTR, metric);
	}
	public void setMetric3(int metric){
	 updateIntegerAttr(this.METRIC3_ATTR, metric);
	}
	public void setMetric4(int metric){
	 updateIntegerAttr(this.METRIC4_ATTR, metric);
	}
	public void setMetric5(int metric){
	 updateIntegerAttr(this.METRIC5_ATTR, metric);
	}


	public void createAllAttributes(){
		if(attrTypeHash==null) {
			init();
		}

		// Superclass attributes come first, then the thirteen registered here.
		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList){
		if(attrTypeHash==null) {
			init();
		}
		// The caller's clearAttrList applies to the superclass step only; this class's own
		// extraction always passes false.
		super.extractFromAttrList(valueHash, clearAttrList);

		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}


	/**
	 * Create business layer object associated with this entity.
	 * @return CSBLOper business layer object associated with entity
	 */
	protected CSBLOper createBL() {
		// Returns a new business-layer object on each call.
		return new CSIpCidrRouteBL();
	}


	/**
	 * Clone method.
	 */
	public Object clone() {
		// Copies through the cloning constructor, so the result is always a CSIpCidrRouteData.
		return new CSIpCidrRouteData(this);
	}
}
