/*
 * Holds one entry of a GigaMux dynamic route table: destination address, mask, metric, next hop
 * and system name. The static attrTypeHash registers the addresses as ZIPAddress, the metric as
 * ZInteger and the name as ZString; createAllAttributes and extractFromAttrList add these after
 * the CSEntityData attributes. Setters take plain String or int values and pass them to the
 * matching updateIPAddressAttr, updateIntegerAttr or updateStringAttr helper under the same key
 * the getter reads. Business logic is the shared CSGigaMuxBL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GigaMuxImnDynamicRouteHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGigaMuxBL;

import java.util.Hashtable;

public class CSGigaMuxImnDynamicRouteData extends CSEntityData {
	
	static final long serialVersionUID = -9044201082841621986L;
	
	private static Hashtable attrTypeHash = null;
	public static final transient int NUM_ATTRIBUTES = 5;
	public static final transient String ROUTE_IP = "imnDynamicRouteIpDest";
	public static final transient String ROUTE_MASK = "imnDynamicRouteIpMask";		
	public static final transient String ROUTE_METRIC = "imnDynamicRouteMetric";
	public static final transient String ROUTE_NEXTHOP = "imnDynamicRouteNextHop";
	public static final transient String ROUTE_SYSNAME = "imnDynamicRouteSysName";
	
    static {
        // Five keys: three "ZIPAddress", one "ZInteger" and one "ZString"; each getter casts to
        // the type registered here.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
        attrTypeHash.put(ROUTE_IP, "ZIPAddress");
        attrTypeHash.put(ROUTE_MASK, "ZIPAddress");
        attrTypeHash.put(ROUTE_METRIC, "ZInteger");
        attrTypeHash.put(ROUTE_NEXTHOP, "ZIPAddress");
        attrTypeHash.put(ROUTE_SYSNAME, "ZString");
    }	

    public CSGigaMuxImnDynamicRouteData() {
        super(new GigaMuxImnDynamicRouteHandle(), NUM_ATTRIBUTES);
    }

    public CSGigaMuxImnDynamicRouteData(GigaMuxImnDynamicRouteHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
    
    public CSGigaMuxImnDynamicRouteData(CSGigaMuxImnDynamicRouteData aData) {
        super(aData);
    }

    /**
     * Uses the general CSGigaMuxBL, unlike the static route data, which has a class of its own.
     */
    protected CSBLOper createBL() {
        return (CSBLOper)new CSGigaMuxBL();
    }
    
    public Object clone() {
        return new CSGigaMuxImnDynamicRouteData(this);
    }
    
    /**
     * The superclass attributes are created before the five route keys.
     */
    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }	
    
    protected void init() {
        super.init();
    }
    
    /**
     * Only the superclass receives clearAttrList; the route keys are extracted with false.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * Casts to ZIPAddress, the type registered for this key; null if nothing is stored.
     */
    public ZIPAddress getImnDynamicRouteIpDest() {
    	return (ZIPAddress)attrList.get(ROUTE_IP);
     }

    /**
     * Takes the address as a String and leaves its conversion and storage to updateIPAddressAttr.
     */
    public void setImnDynamicRouteIpDest(String ipDest) {
     	updateIPAddressAttr(ROUTE_IP, ipDest);
    }

    public ZIPAddress getImnDynamicRouteMask() {
    	return (ZIPAddress)attrList.get(ROUTE_MASK);
      }

     /**
      * The mask is a String too and goes through the same IP address helper as the destination.
      */
     public void setImnDynamicRouteMask(String routeMask) {
    	updateIPAddressAttr(ROUTE_MASK, routeMask);
     }
     
    public ZInteger getImnDynamicRouteMetric() {
		return (ZInteger)attrList.get(ROUTE_METRIC);

    }    
    
    /**
     * The metric is the one integer field and uses updateIntegerAttr.
     */
    public void setImnDynamicRouteMetric(int id) {
		updateIntegerAttr(ROUTE_METRIC, id);
    }   
    
    public ZIPAddress getImnDynamicRouteNextHop() {
    	return (ZIPAddress)attrList.get(ROUTE_NEXTHOP);
    }    
    
    /**
     * The next hop is stored through the IP address helper like the destination and mask.
     */
    public void setImnDynamicRouteNextHop(String nextHop) {
    	updateIPAddressAttr(ROUTE_NEXTHOP, nextHop);
    }
    
    public ZString getImnDynamicRouteSysName() {
    	return (ZString)attrList.get(ROUTE_SYSNAME);
    }
    
    /**
     * The system name is the one string field and uses updateStringAttr.
     */
    public void setImnDynamicRouteSysName(String sysName) {
    	updateStringAttr(ROUTE_SYSNAME, sysName);
    }
    
    
}
