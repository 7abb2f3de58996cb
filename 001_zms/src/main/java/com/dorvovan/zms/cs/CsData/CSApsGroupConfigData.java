/*
 * Holds eight integer attributes of an ApsGroupConfig entity: direction, extra traffic, mode,
 * revert, sdBerThreshold, sfBerThreshold, wait-to-restore and admin status. Every key maps to
 * "ZInteger" in the static attrTypeHash. createAllAttributes and extractFromAttrList hand that map
 * to the inherited std helpers once the superclass has handled its own attributes. All eight are
 * read by casting to ZInteger and written through updateIntegerAttr.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ApsGroupConfigHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.aps.bl.CSApsGroupConfigBL;

import java.util.Hashtable;

public class CSApsGroupConfigData extends CSEntityData {

static final long serialVersionUID = -6487823347634287014L;

/**
 * Matches the eight keys below; it is the count passed to CSEntityData and the starting capacity
 * of attrTypeHash.
 */
public final static transient int NUM_ATTRIBUTES = 8;

public final static transient String CONFIG_DIRECTION_ATTR = "configDirection";
public final static transient String CONFIG_EXTRA_TRAFFIC_ATTR = "configExtraTraffic";
public final static transient String CONFIG_MODE_ATTR = "configMode";
public final static transient String CONFIG_REVERT_ATTR = "configRevert";
/**
 * Both BER thresholds are plain integers; this class neither range-checks them nor compares one
 * against the other.
 */
public final static transient String SD_BER_THRESHOLD_ATTR = "sdBerThreshold";
public final static transient String SF_BER_THRESHOLD_ATTR = "sfBerThreshold";
public final static transient String WAIT_TO_RESTORE_ATTR = "waitToRestore";
public final static transient String ADMIN_STATUS_ATTR = "adminStatus";

private static Hashtable attrTypeHash = null;

static {
    // Capacity 8 with load factor 1.0 sets a rehash threshold of 8, so the eight puts below fit
    // without growing the table.
    attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

    attrTypeHash.put(CONFIG_DIRECTION_ATTR, "ZInteger");
    attrTypeHash.put(CONFIG_EXTRA_TRAFFIC_ATTR, "ZInteger");
    attrTypeHash.put(CONFIG_MODE_ATTR, "ZInteger");
    attrTypeHash.put(CONFIG_REVERT_ATTR, "ZInteger");
    attrTypeHash.put(SD_BER_THRESHOLD_ATTR, "ZInteger");
    attrTypeHash.put(SF_BER_THRESHOLD_ATTR, "ZInteger");
    attrTypeHash.put(WAIT_TO_RESTORE_ATTR, "ZInteger");
    attrTypeHash.put(ADMIN_STATUS_ATTR, "ZInteger");
}

    public CSApsGroupConfigData() {
        super(new ApsGroupConfigHandle(), NUM_ATTRIBUTES);
    }
    
    public CSApsGroupConfigData(ApsGroupConfigHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
    
    public CSApsGroupConfigData(CSApsGroupConfigData data) {
        super(data);
    }

    /**
     * Only defers to the superclass; the null guards in createAllAttributes and
     * extractFromAttrList are what call it here.
     */
    protected void init() {
        super.init();
    }

    public ZInteger getConfigDirection() {
        return (ZInteger)attrList.get(CONFIG_DIRECTION_ATTR); 
    }
    public ZInteger getConfigExtraTraffic() {
        return (ZInteger)attrList.get(CONFIG_EXTRA_TRAFFIC_ATTR); 
    }
    public ZInteger getConfigMode() {
        return (ZInteger)attrList.get(CONFIG_MODE_ATTR); 
    }
    public ZInteger getConfigRevert() {
        return (ZInteger)attrList.get(CONFIG_REVERT_ATTR); 
    }
    public ZInteger getSdBerThreshold() {
        return (ZInteger)attrList.get(SD_BER_THRESHOLD_ATTR); 
    }
    public ZInteger getSfBerThreshold() {
        return (ZInteger)attrList.get(SF_BER_THRESHOLD_ATTR); 
    }
    public ZInteger getWaitToRestore() {
        return (ZInteger)attrList.get(WAIT_TO_RESTORE_ATTR); 
    }

    /**
     * The setters take a primitive int, so no null value can be passed through them.
     */
    public void setConfigDirection(int value) {
        updateIntegerAttr(CONFIG_DIRECTION_ATTR, value); 
    }
    public void setConfigExtraTraffic(int value) {
        updateIntegerAttr(CONFIG_EXTRA_TRAFFIC_ATTR, value); 
    }
    public void setConfigMode(int value) {
        updateIntegerAttr(CONFIG_MODE_ATTR, value); 
    }
    public void setConfigRevert(int value) {
        updateIntegerAttr(CONFIG_REVERT_ATTR, value); 
    }
    public void setSdBerThreshold(int value) {
        updateIntegerAttr(SD_BER_THRESHOLD_ATTR, value); 
    }
    public void setSfBerThreshold(int value) {
        updateIntegerAttr(SF_BER_THRESHOLD_ATTR, value); 
    }
    public void setWaitToRestore(int value) {
        updateIntegerAttr(WAIT_TO_RESTORE_ATTR, value); 
    }

    public ZInteger getAdminStatus() {
        return (ZInteger)attrList.get(ADMIN_STATUS_ATTR); 
    }

    public void setAdminStatus(int value) {
        updateIntegerAttr(ADMIN_STATUS_ATTR, value); 
    }

    public void createAllAttributes() {
        if ( attrTypeHash == null ) init();
        super.createAllAttributes();
        // Runs after super.createAllAttributes, so inherited attributes exist before these eight
        // are added.
        stdCreateAllAttributes(attrTypeHash);
    }
    public void extractFromAttrList(Hashtable valueHash, boolean isRelease) {
        if ( attrTypeHash == null ) init();
        super.extractFromAttrList(valueHash, isRelease);
        // isRelease reaches only the superclass; this class's own keys are always extracted with
        // false as the last argument.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * Copies through the copy constructor rather than Object.clone.
     */
    public Object clone() {
        return new CSApsGroupConfigData(this);
    }
    
    /**
     * Returns a new CSApsGroupConfigBL on each call.
     */
    protected CSBLOper createBL() {
        return new CSApsGroupConfigBL();
    }
}
