/*
 * Defines a UOB card record as GigaMux card data with nine extra attributes that mix string and
 * integer values. Their names and type names sit in a static table built at class load.
 * createAllAttributes and extractFromAttrList layer this table over the parent's attributes,
 * parent first. The class also picks the business-logic object for this record type by returning a
 * CSGigaMuxCardBL from createBL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.UobCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGigaMuxCardBL;

import java.util.Hashtable;

public class CSUobCardData extends CSGigaMuxCardData {

    private static Hashtable attrTypeHash = null;
    private static final transient int NUM_ATTRIBUTES = 9;

    public static final transient String CFG_NAME = "cfgName";
    public static final transient String SET_STATE = "setState";
    public static final transient String OUT_POWER = "outPower";
    public static final transient String GAIN = "gain";
    public static final transient String GAIN_TILT = "gainTilt";
    public static final transient String LOS_MODE = "losMode";
    public static final transient String LOS_THRESHOLD = "losThreshold";
    public static final transient String RFL_THRESHOLD = "rflThreshold";
    public static final transient String OPERATION_MODE = "operationMode";

    static {
        // Capacity equals NUM_ATTRIBUTES with load factor 1.0, so the table grows only if more
        // than nine names are put.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(CFG_NAME, "ZString");
        attrTypeHash.put(SET_STATE, "ZInteger");
        attrTypeHash.put(OUT_POWER, "ZString");
        attrTypeHash.put(GAIN, "ZString");
        attrTypeHash.put(GAIN_TILT, "ZString");
        attrTypeHash.put(LOS_MODE, "ZInteger");
        attrTypeHash.put(LOS_THRESHOLD, "ZString");
        attrTypeHash.put(RFL_THRESHOLD, "ZString");
        attrTypeHash.put(OPERATION_MODE, "ZInteger");
    }

    public CSUobCardData() {
        super(new UobCardHandle(), NUM_ATTRIBUTES);
    }

    public CSUobCardData(UobCardHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSUobCardData(CSUobCardData data) {
        super(data);
    }

    /**
     * Uses the copy constructor, so the result has the same runtime class as this record.
     */
    public Object clone() {
        return new CSUobCardData(this);
    }

    public void createAllAttributes() {
        if (attrTypeHash == null) init();
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    protected void init() {
        super.init();
    }

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) init();
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * Factory hook overridden from the parent; each call returns a new CSGigaMuxCardBL, and
     * nothing is cached here.
     */
    protected CSBLOper createBL() {
        return new CSGigaMuxCardBL();
    }

}
