/*
 * Holds one entry of a GigaMux static route table: destination address, mask and metric. The
 * static attrTypeHash registers the two addresses as ZIPAddress and the metric as ZInteger, and
 * createAllAttributes and extractFromAttrList add these after the CSEntityData attributes. Setters
 * take a String or int and pass it to updateIPAddressAttr or updateIntegerAttr. Business logic
 * comes from CSGigaMuxImnStaticRouteBL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GigaMuxImnStaticRouteHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGigaMuxImnStaticRouteBL;

import java.util.Hashtable;

public class CSGigaMuxImnStaticRouteData extends CSEntityData {
	
	static final long serialVersionUID = -9044201082841621986L;
	
	private static Hashtable attrTypeHash = null;
	public static final transient int NUM_ATTRIBUTES = 3;
	/**
	 * The key strings differ from the dynamic route ones, for example imnStaticRouteMask against
	 * imnDynamicRouteIpMask, so the two classes read and write separate attributes.
	 */
	public static final transient String ROUTE_IP = "imnStaticRouteIpDest";
	public static final transient String ROUTE_MASK = "imnStaticRouteMask";		
	public static final transient String ROUTE_METRIC = "imnStaticRouteMetric";
	
    static {
        // Three keys: two "ZIPAddress" and one "ZInteger", matching NUM_ATTRIBUTES.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
        attrTypeHash.put(ROUTE_IP, "ZIPAddress");
        attrTypeHash.put(ROUTE_MASK, "ZIPAddress");
        attrTypeHash.put(ROUTE_METRIC, "ZInteger");
    }	

    public CSGigaMuxImnStaticRouteData() {
        super(new GigaMuxImnStaticRouteHandle(), NUM_ATTRIBUTES);
    }

    public CSGigaMuxImnStaticRouteData(GigaMuxImnStaticRouteHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
    
    public CSGigaMuxImnStaticRouteData(CSGigaMuxImnStaticRouteData aData) {
        super(aData);
    }

    /**
     * Returns CSGigaMuxImnStaticRouteBL, specific to static routes, rather than the shared
     * CSGigaMuxBL.
     */
    protected CSBLOper createBL() {
        return (CSBLOper)new CSGigaMuxImnStaticRouteBL();
    }
    
    public Object clone() {
        return new CSGigaMuxImnStaticRouteData(this);
    }
    
    /**
     * Superclass attributes are created first, then the three static route keys.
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
     * clearAttrList goes only to the superclass; the static route keys are extracted with false.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }	
    
    /**
     * Casts to ZIPAddress; null when nothing is stored under the key.
     */
    public ZIPAddress getImnStaticRouteIpDest() {
    	return (ZIPAddress)attrList.get(ROUTE_IP);
     }

    /**
     * The destination arrives as a String and is stored through updateIPAddressAttr.
     */
    public void setImnStaticRouteIpDest(String ipDest) {
     	updateIPAddressAttr(ROUTE_IP, ipDest);
    }

    public ZIPAddress getImnStaticRouteMask() {
    	return (ZIPAddress)attrList.get(ROUTE_MASK);
      }

     /**
      * The mask also arrives as a String and uses the same IP address helper.
      */
     public void setImnStaticRouteMask(String routeMask) {
    	updateIPAddressAttr(ROUTE_MASK, routeMask);
     }
     
    public ZInteger getImnStaticRouteMetric() {
		return (ZInteger)attrList.get(ROUTE_METRIC);

    }    
    
    /**
     * The metric is an int stored through updateIntegerAttr under the key its getter reads.
     */
    public void setImnStaticRouteMetric(int id) {
		updateIntegerAttr(ROUTE_METRIC, id);
    }    
}
