/*
 * Holds four integer attributes of an entity with an AdslSeltHandle in the attribute list
 * inherited from CSEntityData. The attributes are segment length, gauge, type and physical
 * interface index. The static attrTypeHash maps each key to "ZInteger", and createAllAttributes
 * and extractFromAttrList pass it to the inherited std helpers after the superclass has handled
 * its own attributes.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AdslSeltHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSAdslSeltBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSAdslSeltData extends CSEntityData {

static final long serialVersionUID = -8521530810680503526L;

public final static transient int NUM_ATTRIBUTES = 4;

public final static transient String SEGMENT_LENGTH = "segmentLength";
public final static transient String SEGMENT_GAUGE = "segmentGauge";
public final static transient String SEGMENT_TYPE = "segmentType";
/**
 * The key stored is "ifIndex", not the constant's name, and both the getter and setter for the
 * physical index use it.
 */
public final static transient String PHYSICAL_IF_INDEX = "ifIndex";

private static Hashtable attrTypeHash = null;

static {
    // Capacity 4 with load factor 1.0 gives a rehash threshold of 4, so the four puts below fit
    // without growing the table.
    attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

    attrTypeHash.put(SEGMENT_LENGTH, "ZInteger");
    attrTypeHash.put(SEGMENT_GAUGE, "ZInteger");
    attrTypeHash.put(SEGMENT_TYPE, "ZInteger");
    attrTypeHash.put(PHYSICAL_IF_INDEX, "ZInteger");
}

    public CSAdslSeltData() {
        super(new AdslSeltHandle(), NUM_ATTRIBUTES);
    }
    
    public CSAdslSeltData(AdslSeltHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
    
    public CSAdslSeltData(CSAdslSeltData data) {
        super(data);
    }

    protected void init() {
        super.init();
    }

    /**
     * Each getter casts whatever sits under its key, so a value of another type would throw
     * ClassCastException.
     */
    public ZInteger getSegmentLength() {
        return (ZInteger)attrList.get(SEGMENT_LENGTH); 
    }
    public ZInteger getSegmentGauge() {
        return (ZInteger)attrList.get(SEGMENT_GAUGE); 
    }
    public ZInteger getSegmentType() {
        return (ZInteger)attrList.get(SEGMENT_TYPE); 
    }
    public ZInteger getPhysicalIfIndex() {
        return (ZInteger)attrList.get(PHYSICAL_IF_INDEX); 
    }

    public void setSegmentLength(int segmentLength) {
        updateIntegerAttr(SEGMENT_LENGTH, segmentLength); 
    }
    public void setSegmentGauge(int segmentGauge) {
        updateIntegerAttr(SEGMENT_GAUGE, segmentGauge); 
    }
    public void setSegmentType(int segmentType) {
        updateIntegerAttr(SEGMENT_TYPE, segmentType); 
    }
    public void setPhysicalIfIndex(int ifIndex) {
        updateIntegerAttr(PHYSICAL_IF_INDEX, ifIndex); 
    }

    public void createAllAttributes() {
        if ( attrTypeHash == null ) init();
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

    /**
     * Copies through the copy constructor rather than Object.clone.
     */
    public Object clone() {
        return new CSAdslSeltData(this);
    }
    
    protected CSBLOper createBL() {
        return new CSAdslSeltBL();
    }
}
