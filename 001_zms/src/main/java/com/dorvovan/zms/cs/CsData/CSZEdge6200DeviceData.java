/*
 * Holds the attribute values of one ZEdge6200 device: five integer attributes kept in the
 * inherited attrList under the name constants below, read through typed getters and written
 * through updateIntegerAttr. A static table maps each name to the type name "ZInteger", and
 * createAllAttributes and extractFromAttrList pass it to the inherited std helpers only after the
 * superclass has handled its own attributes. createBL supplies the matching CSBLOper, and clone
 * copies through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ZEdge6200DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSZEdge6200DeviceBL;

import java.util.Hashtable;

public class CSZEdge6200DeviceData extends CSDeviceData {
    /**
     * Number of attributes this class adds; it is passed to the superclass constructor and also
     * used as the type table's initial capacity.
     */
    public static final transient int NUM_ATTRIBUTES = 5;
    public static final transient String ATTACHED_CARD_ID_ATTR = "attachedCardId";
    public static final transient String ATTACHED_DEVICE_ID_ATTR = "attachedDeviceId";
    public static final transient String ATTACHED_PHYSICAL_ID_ATTR = "attachedPhysicalId";
    public static final transient String ATTACHED_SHELF_ID_ATTR = "attachedShelfId";
    public static final transient String IP_FILTER_TRANSACT_TIMEOUT_ATTR = "ipFilterTransactTimeout";

    /**
     * Shared by every instance: maps each attribute name to its type name and is filled once when
     * the class loads.
     */
    private static Hashtable attrTypeHash = null;

    static {
        // A capacity of 5 with load factor 1 lets the five entries below fit without a rehash.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
        attrTypeHash.put(ATTACHED_CARD_ID_ATTR, "ZInteger");
        attrTypeHash.put(ATTACHED_DEVICE_ID_ATTR, "ZInteger");
        attrTypeHash.put(ATTACHED_PHYSICAL_ID_ATTR, "ZInteger");
        attrTypeHash.put(ATTACHED_SHELF_ID_ATTR, "ZInteger");
        attrTypeHash.put(IP_FILTER_TRANSACT_TIMEOUT_ATTR, "ZInteger");
    }

    /***************************************************************************************************************************************************
     * Class Constructor *
     *******************************************************************************************************************************************************/
    public CSZEdge6200DeviceData() {
        // Starts from a newly built handle and reserves this class's five attributes on top of
        // whatever the superclass keeps.
        super(new ZEdge6200DeviceHandle(), NUM_ATTRIBUTES);
    }

    public CSZEdge6200DeviceData(ZEdge6200DeviceHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Used by clone; the superclass does the actual copying.
     */
    public CSZEdge6200DeviceData(CSZEdge6200DeviceData obj) {
        super(obj);
    }

    protected void init() {
        super.init();
    }

    /**
     * The cast throws ClassCastException if the entry stored under this name is not a ZInteger.
     */
    public ZInteger getAttachedCardId() {
        return (ZInteger) attrList.get(ATTACHED_CARD_ID_ATTR);
    }

    public ZInteger getAttachedDeviceId() {
        return (ZInteger) attrList.get(ATTACHED_DEVICE_ID_ATTR);
    }

    public ZInteger getAttachedPhysicalId() {
        return (ZInteger) attrList.get(ATTACHED_PHYSICAL_ID_ATTR);
    }

    public ZInteger getAttachedShelfId() {
        return (ZInteger) attrList.get(ATTACHED_SHELF_ID_ATTR);
    }

    public ZInteger getIpFilterTransactTimeout() {
        return (ZInteger) attrList.get(IP_FILTER_TRANSACT_TIMEOUT_ATTR);
    }

    /**
     * Writes val under the matching name through the inherited updateIntegerAttr.
     */
    public void setAttachedCardId(int val) {
        updateIntegerAttr(ATTACHED_CARD_ID_ATTR, val);
    }

    public void setAttachedDeviceId(int val) {
        updateIntegerAttr(ATTACHED_DEVICE_ID_ATTR, val);
    }

    public void setAttachedPhysicalId(int val) {
        updateIntegerAttr(ATTACHED_PHYSICAL_ID_ATTR, val);
    }

    public void setAttachedShelfId(int val) {
        updateIntegerAttr(ATTACHED_SHELF_ID_ATTR, val);
    }

    public void setIpFilterTransactTimeout(int val) {
        updateIntegerAttr(IP_FILTER_TRANSACT_TIMEOUT_ATTR, val);
    }

    /**
     * The superclass creates its own attributes first; only then are the five names in
     * attrTypeHash created from the type table.
     */
    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, boolean getBasic) {
        if (attrTypeHash == null) {
            init();
        }
        // The superclass extracts its part first and gets the getBasic flag, while this class's
        // pass always uses false.
        super.extractFromAttrList(valueHash, getBasic);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    protected CSBLOper createBL() {
        return new CSZEdge6200DeviceBL();
    }

    /**
     * Returns a new instance of this exact class built by the copy constructor rather than by
     * Object.clone.
     */
    public Object clone() {
        return new CSZEdge6200DeviceData(this);
    }
}
