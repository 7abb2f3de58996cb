/*
 * Holds the fields of an IP filter statement as named entries in the attribute list inherited from
 * CSEntityData, and records each entry's value type in a static name-to-type table. Getters look
 * an entry up by name and cast it to its type. Setters pass plain values to the parent's typed
 * update helpers. createAllAttributes and extractFromAttrList first run the parent's version and
 * then the table-driven standard helpers, so the twenty name constants and the table entries must
 * stay in step. createBL supplies the business-layer object, and clone goes through the copy
 * constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IpFilterStmtHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpFilterStmtBL;

import java.util.Hashtable;

/**
 * Description: CSIpFilterStmtData
 * @see IpFilterStmtHandle
 */
public class CSIpFilterStmtData extends CSEntityData {

    /**
     * Fixed serialization id, so serialized instances stay compatible while the class shape is
     * kept.
     */
    static final long serialVersionUID = 4446436461288154557L;
    
    /**
     * Count of the attribute name constants below, twenty in all. It sizes the type table and is
     * passed to the parent constructors, so it must change whenever a name is added or removed.
     */
    public static final transient int NUM_ATTRIBUTES = 20;
    public static final transient String ACTION_ATTR = "action";
    public static final transient String ACTION_ARG_ATTR = "actionArg";
    public static final transient String ARB_MASK_ATTR = "arbMask";
    public static final transient String ARB_OFFSET_ATTR = "arbOffset";
    public static final transient String ARB_VALUE_BASE_ATTR = "arbValueBase";
    public static final transient String ARB_VALUE_HIGH_ATTR = "arbValueHigh";
    public static final transient String ARB_VALUE_LOW_ATTR = "arbValueLow";
    public static final transient String DST_ADDR_HIGH_ATTR = "dstAddrHigh";
    public static final transient String DST_ADDR_LOW_ATTR = "dstAddrLow";
    public static final transient String DST_PORT_HIGH_ATTR = "dstPortHigh";
    public static final transient String DST_PORT_LOW_ATTR = "dstPortLow";
    public static final transient String SPEC_INDEX_ATTR = "specIndex";
    public static final transient String STMT_INDEX_ATTR = "stmtIndex";
    public static final transient String IP_PROTOCOL_ATTR = "ipProtocol";
    public static final transient String MODIFIER_ATTR = "modifier";
    public static final transient String NEW_STMT_INDEX_ATTR = "newStmtIndex";
    public static final transient String SRC_ADDR_HIGH_ATTR = "srcAddrHigh";
    public static final transient String SRC_ADDR_LOW_ATTR = "srcAddrLow";
    public static final transient String SRC_PORT_HIGH_ATTR = "srcPortHigh";
    public static final transient String SRC_PORT_LOW_ATTR = "srcPortLow";

    // table maps an attribute to an attribute type
    private static Hashtable attrTypeHash = null;

    // initialize the attribute type table--once per class loading
    static {
        // A capacity of twenty with load factor 1.0 fits all twenty entries without a rehash,
        // since Hashtable only grows once the count reaches capacity times load factor.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        // Each type string matches the class its getter casts to; for example action is a ZBitSet
        // and getAction casts to ZBitSet, so the two must be changed together.
        attrTypeHash.put(ACTION_ATTR, "ZBitSet");
        attrTypeHash.put(ACTION_ARG_ATTR, "ZInteger");
        attrTypeHash.put(ARB_MASK_ATTR, "ZLong");
        attrTypeHash.put(ARB_OFFSET_ATTR, "ZInteger");
        attrTypeHash.put(ARB_VALUE_BASE_ATTR, "ZInteger");
        attrTypeHash.put(ARB_VALUE_HIGH_ATTR, "ZLong");
        attrTypeHash.put(ARB_VALUE_LOW_ATTR, "ZLong");
        // The four address bounds are ZIPAddress entries, but their setters take strings and leave
        // the conversion to updateIPAddressAttr.
        attrTypeHash.put(DST_ADDR_HIGH_ATTR, "ZIPAddress");
        attrTypeHash.put(DST_ADDR_LOW_ATTR, "ZIPAddress");
        attrTypeHash.put(DST_PORT_HIGH_ATTR, "ZInteger");
        attrTypeHash.put(DST_PORT_LOW_ATTR, "ZInteger");
        attrTypeHash.put(SPEC_INDEX_ATTR, "ZInteger");
        attrTypeHash.put(STMT_INDEX_ATTR, "ZInteger");
        attrTypeHash.put(IP_PROTOCOL_ATTR, "ZInteger");
        attrTypeHash.put(MODIFIER_ATTR, "ZBitSet");
        attrTypeHash.put(NEW_STMT_INDEX_ATTR, "ZInteger");
        attrTypeHash.put(SRC_ADDR_HIGH_ATTR, "ZIPAddress");
        attrTypeHash.put(SRC_ADDR_LOW_ATTR, "ZIPAddress");
        attrTypeHash.put(SRC_PORT_HIGH_ATTR, "ZInteger");
        attrTypeHash.put(SRC_PORT_LOW_ATTR, "ZInteger");
    }

    /**
     * Default construct, used when create object
     */
    public CSIpFilterStmtData() {
        // Builds a new IpFilterStmtHandle and reserves room for all twenty attributes in the
        // parent.
        super(new IpFilterStmtHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Construct used when create data
     */
    public CSIpFilterStmtData(IpFilterStmtHandle handle) {
        // Wraps a handle supplied by the caller instead of making a new one; the attribute
        // capacity is the same.
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Clone Object
     */
    public CSIpFilterStmtData(CSIpFilterStmtData data) {
        // The parent does all the copying, because this class declares only static members and has
        // no instance fields of its own.
        super(data);
    }

    /**
     * Initializes by delegating to the parent.
     */
    protected void init() {
        super.init();
    }

    /**
     * Get method, for every attribute in ipFilterStmtTable.
     */
    public ZBitSet getAction() {
        // Each getter fetches its entry by the name constant and casts it to the type recorded in
        // attrTypeHash; a stored object of another class would make the cast throw
        // ClassCastException.
        return (ZBitSet) attrList.get(ACTION_ATTR);
    }

    public ZInteger getActionArg() {
        return (ZInteger) attrList.get(ACTION_ARG_ATTR);
    }

    public ZLong getArbMask() {
        return (ZLong) attrList.get(ARB_MASK_ATTR);
    }

    public ZInteger getArbOffset() {
        return (ZInteger) attrList.get(ARB_OFFSET_ATTR);
    }

    public ZInteger getArbValueBase() {
        return (ZInteger) attrList.get(ARB_VALUE_BASE_ATTR);
    }

    public ZLong getArbValueHigh() {
        return (ZLong) attrList.get(ARB_VALUE_HIGH_ATTR);
    }

    public ZLong getArbValueLow() {
        return (ZLong) attrList.get(ARB_VALUE_LOW_ATTR);
    }

    public ZIPAddress getDstAddrHigh() {
        return (ZIPAddress) attrList.get(DST_ADDR_HIGH_ATTR);
    }

    public ZIPAddress getDstAddrLow() {
        return (ZIPAddress) attrList.get(DST_ADDR_LOW_ATTR);
    }

    public ZInteger getDstPortHigh() {
        return (ZInteger) attrList.get(DST_PORT_HIGH_ATTR);
    }

    public ZInteger getDstPortLow() {
        return (ZInteger) attrList.get(DST_PORT_LOW_ATTR);
    }

    public ZInteger getSpecIndex() {
        return (ZInteger) attrList.get(SPEC_INDEX_ATTR);
    }

    public ZInteger getStmtIndex() {
        return (ZInteger) attrList.get(STMT_INDEX_ATTR);
    }

    public ZInteger getIpProtocol() {
        return (ZInteger) attrList.get(IP_PROTOCOL_ATTR);
    }

    public ZBitSet getModifier() {
        return (ZBitSet) attrList.get(MODIFIER_ATTR);
    }

    public ZInteger getNewStmtIndex() {
        return (ZInteger) attrList.get(NEW_STMT_INDEX_ATTR);
    }

    public ZIPAddress getSrcAddrHigh() {
        return (ZIPAddress) attrList.get(SRC_ADDR_HIGH_ATTR);
    }

    public ZIPAddress getSrcAddrLow() {
        return (ZIPAddress) attrList.get(SRC_ADDR_LOW_ATTR);
    }

    public ZInteger getSrcPortHigh() {
        return (ZInteger) attrList.get(SRC_PORT_HIGH_ATTR);
    }

    public ZInteger getSrcPortLow() {
        return (ZInteger) attrList.get(SRC_PORT_LOW_ATTR);
    }

    /**
     * Set method, use for every attribute in ipFilterStmtTable.
     */
    public void setAction(String action) {
        // The action arrives as a String, and updateBitSetAttr turns it into the stored bit set,
        // so its format is set by that helper.
        updateBitSetAttr(ACTION_ATTR, action);
    }

    public void setActionArg(int actionArg) {
        // Integer setters store through updateIntegerAttr under the matching name, so a getter
        // reads back what its setter wrote under the same key.
        updateIntegerAttr(ACTION_ARG_ATTR, actionArg);
    }

    public void setArbMask(long arbMask) {
        // Mask, high and low values of the arbitrary match use the long helper, while offset and
        // base use the integer helper, matching the ZLong and ZInteger entries in the table.
        updateLongAttr(ARB_MASK_ATTR, arbMask);
    }

    public void setArbOffset(int arbOffset) {
        updateIntegerAttr(ARB_OFFSET_ATTR, arbOffset);
    }

    public void setArbValueBase(int arbValueBase) {
        updateIntegerAttr(ARB_VALUE_BASE_ATTR,  arbValueBase);
    }

    public void setArbValueHigh(long arbValueHigh) {
        updateLongAttr(ARB_VALUE_HIGH_ATTR, arbValueHigh);
    }

    public void setArbValueLow(long arbValueLow) {
        updateLongAttr(ARB_VALUE_LOW_ATTR, arbValueLow);
    }

    public void setDstAddrHigh(String dstAddrHigh) {
        updateIPAddressAttr(DST_ADDR_HIGH_ATTR, dstAddrHigh);
    }

    public void setDstAddrLow(String dstAddrLow) {
        updateIPAddressAttr(DST_ADDR_LOW_ATTR, dstAddrLow);
    }

    public void setDstPortHigh(int dstPortHigh) {
        updateIntegerAttr(DST_PORT_HIGH_ATTR, dstPortHigh);
    }

    public void setDstPortLow(int dstPortLow) {
        updateIntegerAttr(DST_PORT_LOW_ATTR, dstPortLow);
    }

    public void setSpecIndex(int specIndex) {
        updateIntegerAttr(SPEC_INDEX_ATTR, specIndex);
    }

    public void setStmtIndex(int stmtIndex) {
        updateIntegerAttr(STMT_INDEX_ATTR, stmtIndex);
    }

    public void setIpProtocol(int ipProtocol) {
        updateIntegerAttr(IP_PROTOCOL_ATTR, ipProtocol);
    }

    public void setModifier(String modifier) {
        updateBitSetAttr(MODIFIER_ATTR, modifier);
    }

    public void setNewStmtIndex(int newStmtIndex) {
        // The new statement index is a separate attribute from stmtIndex, so setting it leaves the
        // current index unchanged.
        updateIntegerAttr(NEW_STMT_INDEX_ATTR, newStmtIndex);
    }

    public void setSrcAddrHigh(String srcAddrHigh) {
        updateIPAddressAttr(SRC_ADDR_HIGH_ATTR, srcAddrHigh);
    }

    public void setSrcAddrLow(String srcAddrLow) {
        updateIPAddressAttr(SRC_ADDR_LOW_ATTR, srcAddrLow);
    }

    public void setSrcPortHigh(int srcPortHigh) {
        updateIntegerAttr(SRC_PORT_HIGH_ATTR, srcPortHigh);
    }

    public void setSrcPortLow(int srcPortLow) {
        updateIntegerAttr(SRC_PORT_LOW_ATTR, srcPortLow);
    }

    /**
     * Used to create all attribute.
     */
    public void createAllAttributes() {
        // If the table is null, init is called, but init here only delegates to the parent; the
        // table itself is filled once, in the static initializer.
        if (attrTypeHash == null) {
            init();
        }
        // Parent attributes are created before this class's attributes, which
        // stdCreateAllAttributes builds from attrTypeHash.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }


    /**
     * Extract all attributes from valueHash.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }
        // The caller's clearAttrList choice goes only to the parent. The standard extraction then
        // always runs with false, after the parent has handled the flag.
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }


    /**
     * Get DataBase Layer handle Instance
     */
    protected CSBLOper createBL() {
        // Each call returns a new CSIpFilterStmtBL, the business-layer operation object for this
        // data type.
        return new CSIpFilterStmtBL();
    }

    /**
     * Returns a copy of this object made with the copy constructor.
     */
    public Object clone() {
        // Builds the copy with the copy constructor instead of Object.clone, so the parent's
        // copying rules decide what is shared.
        return new CSIpFilterStmtData(this);
    }
}
