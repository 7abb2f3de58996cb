/*
 * Abstract base for edge device data that adds five integer attributes, kept in the inherited
 * attrList under the name constants and reached through typed getters and updateIntegerAttr
 * setters. Subclasses pass their own attribute count, which the constructor adds to these five
 * before calling CSDeviceData. createAllAttributes and extractFromAttrList first let CSDeviceData
 * handle its attributes and then pass this class's static type table to the std helpers.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ZEdgeDeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSZEdgeDeviceBL;

import java.util.Hashtable;

public abstract class CSZEdgeDeviceData extends CSDeviceData {

    static final long                 serialVersionUID            = 1603094133519303595L;
    /**
     * This class's own count; each subclass declares its own NUM_ATTRIBUTES, which hides this one
     * inside that subclass.
     */
    public static final transient int NUM_ATTRIBUTES              = 5;

    public static final transient String ATTACHED_CARD_ID_ATTR    = "attachedCardId";
    public static final transient String ATTACHED_DEVICE_ID_ATTR  = "attachedDeviceId";
    public static final transient String ATTACHED_PHYSICAL_ID_ATTR = "attachedPhysicalId";
    public static final transient String ATTACHED_SHELF_ID_ATTR   = "attachedShelfId";

    public static final transient String IP_FILTER_TRANSACT_TIMEOUT_ATTR    = "ipFilterTransactTimeout";

    /**
     * Filled once at class load with each attribute name mapped to "ZInteger"; through the super
     * calls it serves instances of every subclass.
     */
    private static Hashtable attrTypeHash = null;
    static {
    	
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
        attrTypeHash.put ( ATTACHED_CARD_ID_ATTR, "ZInteger" );
        attrTypeHash.put ( ATTACHED_DEVICE_ID_ATTR, "ZInteger" );
        attrTypeHash.put ( ATTACHED_PHYSICAL_ID_ATTR, "ZInteger" );
        attrTypeHash.put ( ATTACHED_SHELF_ID_ATTR, "ZInteger" );
        attrTypeHash.put ( IP_FILTER_TRANSACT_TIMEOUT_ATTR, "ZInteger" );
    }
    public   CSZEdgeDeviceData (ZEdgeDeviceHandle deviceHandle,
    								int numAttributes ){

         // Adds the subclass count to this class's five: a subclass passing 0 gets 5, and one
         // passing 3 would get 8.
         super(deviceHandle,(NUM_ATTRIBUTES+numAttributes));
    }


    /**
     * Lets subclass copy constructors chain upward; the copying itself happens in CSDeviceData.
     */
    public  CSZEdgeDeviceData (CSZEdgeDeviceData dataObj) {
        super(dataObj);
    }

    protected void init() {
        super.init();
    }

    /**
     * The cast throws ClassCastException if the entry stored under this name is not a ZInteger.
     */
    public ZInteger getAttachedCardId () {
       return (ZInteger) attrList.get(ATTACHED_CARD_ID_ATTR);
    }

    public ZInteger getAttachedDeviceId () {
    	return (ZInteger) attrList.get(ATTACHED_DEVICE_ID_ATTR);
    }

    public ZInteger getAttachedPhysicalId () {
    	return (ZInteger) attrList.get(ATTACHED_PHYSICAL_ID_ATTR);
    }

    public ZInteger getAttachedShelfId () {
    	return (ZInteger) attrList.get(ATTACHED_SHELF_ID_ATTR);
    }

    public ZInteger getIpFilterTransactTimeout () {
    	return (ZInteger) attrList.get(IP_FILTER_TRANSACT_TIMEOUT_ATTR);
    }

    /**
     * Stores val under the matching name through the inherited updateIntegerAttr.
     */
    public void setAttachedCardId ( int val) {
    	updateIntegerAttr(ATTACHED_CARD_ID_ATTR, val);
    }

    public void setAttachedDeviceId ( int val) {
    	updateIntegerAttr(ATTACHED_DEVICE_ID_ATTR, val);
    }

    public void setAttachedPhysicalId ( int val) {
    	updateIntegerAttr(ATTACHED_PHYSICAL_ID_ATTR, val);
    } 

    public void setAttachedShelfId ( int val) {
    	updateIntegerAttr(ATTACHED_SHELF_ID_ATTR, val);
    }

    public void setIpFilterTransactTimeout ( int val) {
    	updateIntegerAttr(IP_FILTER_TRANSACT_TIMEOUT_ATTR, val);
    }
    
    public void createAllAttributes () {
        if (attrTypeHash == null) {
            init();
        }
       // Parent attributes are created before these five, so a subclass that calls super gets both
       // sets.
       super.createAllAttributes();
       stdCreateAllAttributes( attrTypeHash ); 
    }

    public void extractFromAttrList (Hashtable valueHash, boolean getBasic) {
        if (attrTypeHash == null) {
            init ();
        }
        super.extractFromAttrList(valueHash, getBasic);
        // The flag passed here is fixed at false, while getBasic goes only to the superclass.
        stdExtractFromAttrList( valueHash, attrTypeHash, false);
    }
	protected CSBLOper createBL() {
		return new CSZEdgeDeviceBL();
	}
}
