/*
 * Holds a video cross connect's attributes on top of those of CSCrossConnData: an index, an admin
 * status, and a low side and a high side, each described by an interface index, VPI, VCI and lgid.
 * All ten are ZInteger objects kept in the inherited attrList under the name constants, with
 * attrTypeHash mapping each name to its type name. createAllAttributes and extractFromAttrList let
 * the superclass handle its attributes first, then hand this table to the shared std helpers.
 * getDefaultName builds a display name from the index and falls back to the inherited name if that
 * fails.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.VideoCrossConnHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVideoCrossConnBL;

import java.util.Hashtable;

public class CSVideoCrossConnData extends CSCrossConnData {
    static final long serialVersionUID = -5433750309239517205L;

    // number of this class' attributes
    public static final transient int NUM_ATTRIBUTES = 10;

    // name constants
    public static final transient String INDEX_ATTR = "videoCrossConnIndex";
    /**
     * The low and high ends carry the same four kinds of value, so each low constant has a high
     * twin and each side has a matching getter and setter pair.
     */
    public static final transient String LOWIFINDEX_ATTR = "videoCrossConnLowIfIndex";
    public static final transient String LOW_VPI_ATTR = "videoCrossConnLowVpi";
    public static final transient String LOW_VCI_ATTR = "videoCrossConnLowVci";
    public static final transient String LOW_LGID_ATTR = "lowLgid";
    public static final transient String HIIFINDEX_ATTR = "videoCrossConnHighIfIndex";
    public static final transient String HI_VPI_ATTR = "videoCrossConnHighVpi";
    public static final transient String HI_VCI_ATTR = "videoCrossConnHighVci";
    public static final transient String HI_LGID_ATTR = "hiLgid";
    public static final transient String ADMINSTATUS_ATTR = "videoCrossConnAdminStatus";

    private static Hashtable attrTypeHash = null;
    static {
        // With capacity ten and load factor 1.0, the table holds all ten entries without growing.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(INDEX_ATTR, "ZInteger");
        attrTypeHash.put(LOWIFINDEX_ATTR, "ZInteger");
        attrTypeHash.put(LOW_VPI_ATTR, "ZInteger");
        attrTypeHash.put(LOW_VCI_ATTR, "ZInteger");
        attrTypeHash.put(LOW_LGID_ATTR, "ZInteger");
        attrTypeHash.put(HIIFINDEX_ATTR, "ZInteger");
        attrTypeHash.put(HI_VPI_ATTR, "ZInteger");
        attrTypeHash.put(HI_VCI_ATTR, "ZInteger");
        attrTypeHash.put(HI_LGID_ATTR, "ZInteger");
        attrTypeHash.put(ADMINSTATUS_ATTR, "ZInteger");
    }

    public CSVideoCrossConnData() {
        super(new VideoCrossConnHandle(), NUM_ATTRIBUTES);
    }

    public CSVideoCrossConnData(VideoCrossConnHandle videoCrossConnHandle) {
        super(videoCrossConnHandle, NUM_ATTRIBUTES);
    }

    public CSVideoCrossConnData(CSVideoCrossConnData videoCrossConnData) {
        super(videoCrossConnData);
    }

    protected void init() {
        super.init();
    }

    public ZInteger getIndex() {
        return (ZInteger) attrList.get(INDEX_ATTR);
    }

    public ZInteger getLowIfIndex() {
        return (ZInteger) attrList.get(LOWIFINDEX_ATTR);
    }

    public ZInteger getLowVpi() {
        return (ZInteger) attrList.get(LOW_VPI_ATTR);
    }

    public ZInteger getLowVci() {
        return (ZInteger) attrList.get(LOW_VCI_ATTR);
    }

    public ZInteger getLowLgid() {
        return (ZInteger) attrList.get(LOW_LGID_ATTR);
    }

    public ZInteger getHiIfIndex() {
        return (ZInteger) attrList.get(HIIFINDEX_ATTR);
    }

    public ZInteger getHiVpi() {
        return (ZInteger) attrList.get(HI_VPI_ATTR);
    }

    public ZInteger getHiVci() {
        return (ZInteger) attrList.get(HI_VCI_ATTR);
    }

    public ZInteger getHiLgid() {
        return (ZInteger) attrList.get(HI_LGID_ATTR);
    }

    public ZInteger getAdminStatus() {
        return (ZInteger) attrList.get(ADMINSTATUS_ATTR);
    }

    public void setIndex(int index) {
        updateIntegerAttr(INDEX_ATTR, index);
    }

    public void setLowIfIndex(int ifIndex) {
        updateIntegerAttr(LOWIFINDEX_ATTR, ifIndex);
    }

    public void setLowVpi(int vpi) {
        updateIntegerAttr(LOW_VPI_ATTR, vpi);
    }

    public void setLowVci(int vci) {
        updateIntegerAttr(LOW_VCI_ATTR, vci);
    }

    public void setLowLgid(int lgid) {
        updateIntegerAttr(LOW_LGID_ATTR, lgid);
    }

    public void setHiIfIndex(int ifIndex) {
        updateIntegerAttr(HIIFINDEX_ATTR, ifIndex);
    }

    public void setHiVpi(int vpi) {
        updateIntegerAttr(HI_VPI_ATTR, vpi);
    }

    public void setHiVci(int vci) {
        updateIntegerAttr(HI_VCI_ATTR, vci);
    }

    public void setHiLgid(int lgid) {
        updateIntegerAttr(HI_LGID_ATTR, lgid);
    }

    public void setAdminStatus(int AdminStatus) {
        updateIntegerAttr(ADMINSTATUS_ATTR, AdminStatus);
    }

    public void createAllAttributes() {

        // init() runs only while attrTypeHash is null, which the static block rules out once the
        // class is loaded; the superclass attributes are then created before these ten.
        if (attrTypeHash == null) {
            init();
        }

        super.createAllAttributes();

        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Standard method extracts data from the attribute list
     */
    public void extractFromAttrList(Hashtable attrValHash, boolean savePrevData) {
        if (attrTypeHash == null) {
            init();
        }

        super.extractFromAttrList(attrValHash, savePrevData);

        // The superclass extracts first with the caller's savePrevData; this class's ten values
        // are then read with false passed in its place.
        stdExtractFromAttrList(attrValHash, attrTypeHash, false);
    }

    /**
     * Simple method to create the default name for video cross connect for the name attribute
     */
    public ZString getDefaultName() {

        ZString defaultName = null;

        try {
            // The ZString is built with "name" so the result can serve as the name attribute's
            // value; for an index of 7, the value becomes "Video Cross Connect 7".
            defaultName = new ZString("name");
            defaultName.setCurrentValue("Video Cross Connect " + getIndex().getCurrentValue());
        }
        catch (Exception ex) {
            // Any exception while building the name, such as a NullPointerException when
            // getIndex() returns null, ends up here and returns the inherited name instead.
            defaultName = getName();
        }

        return defaultName;
    }

    protected CSBLOper createBL() {
        return new CSVideoCrossConnBL();
    }

    /**
     * standard method defined in all Data classes
     */
    public Object clone() {
        // Copying goes through the copy constructor, which hands this object to the superclass
        // copy constructor.
        return new CSVideoCrossConnData(this);
    }

}
