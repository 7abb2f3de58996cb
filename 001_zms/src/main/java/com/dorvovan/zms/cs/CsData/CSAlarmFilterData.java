/*
 * Holds an alarm filter's settings as nine attributes: four strings (device names, description,
 * from and to times) and five integers, one per severity from critical down to info. The static
 * attrTypeHash maps each key to its type name. That map is handed to the inherited std helpers
 * when attributes are created or extracted, after the superclass has done its own. Getters cast
 * stored values back to ZString or ZInteger, and setters write through updateStringAttr or
 * updateIntegerAttr.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AlarmFilterHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSAlarmFilterBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSAlarmFilterData extends CSEntityData {

static final long serialVersionUID = 7225126994686407827L;

/**
 * Passed to the superclass constructor as this class's attribute count and used as the starting
 * capacity of attrTypeHash.
 */
private final static transient int NUM_ATTRIBUTES = 8;

public final static transient String DEVICE_NAMES_ATTR = "deviceNames";
public final static transient String DESCRIPTION_ATTR = "alarmDescription";
public final static transient String FROM_TIME_ATTR = "fromTime";
public final static transient String TO_TIME_ATTR = "toTime";
public final static transient String CRITICAL_ATTR = "critical";
public final static transient String MAJOR_ATTR = "major";
public final static transient String MINOR_ATTR = "minor";
public final static transient String WARNING_ATTR = "warning";
/**
 * Normal severity is stored under the key "info", so getNormal and setNormal read and write that
 * key.
 */
public final static transient String NORMAL_ATTR = "info";

private static Hashtable attrTypeHash = null;

static {
    // attrTypeHash is still null when the class is initialized, so this check passes and the map
    // is built once at that point.
    if ( attrTypeHash == null ) {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

        attrTypeHash.put(DEVICE_NAMES_ATTR, "ZString");
        attrTypeHash.put(DESCRIPTION_ATTR, "ZString");
        // From and to times are kept as ZString values; nothing in this class parses or compares
        // them.
        attrTypeHash.put(FROM_TIME_ATTR, "ZString");
        attrTypeHash.put(TO_TIME_ATTR, "ZString");
        attrTypeHash.put(CRITICAL_ATTR, "ZInteger");
        attrTypeHash.put(MAJOR_ATTR, "ZInteger");
        attrTypeHash.put(MINOR_ATTR, "ZInteger");
        attrTypeHash.put(WARNING_ATTR, "ZInteger");
        attrTypeHash.put(NORMAL_ATTR, "ZInteger");
    }
}    
    public CSAlarmFilterData() {
        super(new AlarmFilterHandle(), NUM_ATTRIBUTES);
    }
        
    public CSAlarmFilterData(AlarmFilterHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSAlarmFilterData(CSAlarmFilterData data) {
        super(data);
    }

    protected void init() {
        super.init();
    }

    public void createAllAttributes() {
        if ( attrTypeHash == null ) init();
        // Superclass attributes are created first, then the nine keys listed in attrTypeHash.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }
    public void extractFromAttrList(Hashtable valueHash, boolean isRelease) {
        if ( attrTypeHash == null ) init();
        super.extractFromAttrList(valueHash, isRelease);
        // isRelease reaches only the superclass; this class's own keys are always extracted with
        // false as the last argument.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    public ZString getDeviceNames() {
        return (ZString)attrList.get(DEVICE_NAMES_ATTR);
    }
    public void setDeviceNames(String names) {
        updateStringAttr(DEVICE_NAMES_ATTR, names);
    }
    public ZString getDescription() {
        return (ZString)attrList.get(DESCRIPTION_ATTR);
    }
    /**
     * Whatever the parameter name suggests, the value is stored under the alarmDescription key.
     */
    public void setDescription(String alarmName) {
        updateStringAttr(DESCRIPTION_ATTR, alarmName);
    }
    public ZString getFromTime() {
        return (ZString)attrList.get(FROM_TIME_ATTR);
    }
    public void setFromTime(String fromTime) {
        updateStringAttr(FROM_TIME_ATTR, fromTime);
    }
    public ZString getToTime() {
        return (ZString)attrList.get(TO_TIME_ATTR);
    }
    public void setToTime(String toTime) {
        updateStringAttr(TO_TIME_ATTR, toTime);
    }
    public ZInteger getCritical() {
        return (ZInteger)attrList.get(CRITICAL_ATTR);
    }
    public void setCritical(int critical) {
        updateIntegerAttr(CRITICAL_ATTR, critical);
    }
    public ZInteger getMajor() {
        return (ZInteger)attrList.get(MAJOR_ATTR);
    }
    public void setMajor(int major) {
        updateIntegerAttr(MAJOR_ATTR, major);
    }
    public ZInteger getMinor() {
        return (ZInteger)attrList.get(MINOR_ATTR);
    }
    public void setMinor(int minor) {
        updateIntegerAttr(MINOR_ATTR, minor);
    }
    public ZInteger getWarning() {
        return (ZInteger)attrList.get(WARNING_ATTR);
    }
    public void setWarning(int warning) {
        updateIntegerAttr(WARNING_ATTR, warning);
    }
    public ZInteger getNormal() {
        return (ZInteger)attrList.get(NORMAL_ATTR);
    }
    public void setNormal(int normal) {
        updateIntegerAttr(NORMAL_ATTR, normal);
    }
       
    /**
     * Public here, unlike the protected createBL of the other data classes, and returns a new
     * CSAlarmFilterBL on each call.
     */
    public CSBLOper createBL() {
        return new CSAlarmFilterBL();
    }
    
    /**
     * Builds the copy through the copy constructor rather than Object.clone.
     */
    public Object clone() {
        return new CSAlarmFilterData(this);
    }
}
