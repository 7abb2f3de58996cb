/*
 * Holds one channel's settings as named, typed entries in the inherited attrList, with getters
 * that cast what is stored and setters that hand an int or String to the parent's update helpers.
 * The static attrTypeHash maps each name to its value type and is given to the parent's standard
 * helpers when all attributes are built or when values are read back from a Hashtable of text
 * values. Besides attrList, the object carries an overWriteFlag that sits outside the attribute
 * list and that every constructor resets to 0. createBL supplies the matching business-logic
 * object, and clone goes through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.V52CChannelHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.bl.CSV52CChannelBL;

import java.util.Hashtable;

public class CSV52CChannelData extends CSEntityData {

    static final long serialVersionUID = 2758351248987675597L;

    public static final transient int NUM_ATTRIBUTES = 8;

    public static final transient String DS_1_CHANNEL_NUMBER_ATTR = "ds1ChannelNumber";
    public static final transient String DSN_LG_ID_ATTR = "dsnLgId";
    public static final transient String IG_NAME_ATTR = "igName";
    public static final transient String LOGICAL_CHANNEL_ID_ATTR = "logicalChannelId";
    public static final transient String PROTECTION_GROUP_ATTR = "protectionGroup";
    public static final transient String ROLE_ATTR = "channelRole";
    public static final transient String TIME_SLOT_INDEX_ATTR = "timeSlotIndex";
    /**
     * Unlike the other seven names, status has no entry in attrTypeHash; its value is written
     * through setStatus or merged in by addAttrList.
     */
    public static final transient String STATUS_ATTR = "status";

    /**
     * Plain field, not an attribute: it is not kept in attrList, so the create and extract methods
     * below leave it untouched.
     */
    private int overWriteFlag = 0;

    private static Hashtable attrTypeHash = null;

    static {
        // The initial capacity equals NUM_ATTRIBUTES with load factor 1, so up to 8 entries fit
        // before the table grows; seven are put here.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
        attrTypeHash.put(DS_1_CHANNEL_NUMBER_ATTR, "ZInteger");
        attrTypeHash.put(DSN_LG_ID_ATTR, "ZInteger");
        attrTypeHash.put(IG_NAME_ATTR, "ZString");
        attrTypeHash.put(LOGICAL_CHANNEL_ID_ATTR, "ZInteger");
        attrTypeHash.put(PROTECTION_GROUP_ATTR, "ZInteger");
        attrTypeHash.put(ROLE_ATTR, "ZInteger");
        attrTypeHash.put(TIME_SLOT_INDEX_ATTR, "ZInteger");
    }

    public CSV52CChannelData() {
        super(new V52CChannelHandle(), NUM_ATTRIBUTES);
        setOverWriteFlag(0);
    }

    public CSV52CChannelData(V52CChannelHandle handle) {
        super(handle, NUM_ATTRIBUTES);
        setOverWriteFlag(0);
    }

    public CSV52CChannelData(CSV52CChannelData data) {
        super(data);
        // super(data) cannot carry this private field over, and it is set to 0 again here, so a
        // copy or clone always starts with overWriteFlag 0 whatever the source held.
        setOverWriteFlag(0);
    }

    //--------------------------------------------------------------
    // Parent Method Overrides
    //--------------------------------------------------------------

    protected void init() {
        super.init();
    }

    public void addAttrList(Hashtable statusAttrList) {

        // Merges the given entries into attrList: a name already present is replaced by the
        // incoming value, and names not in the argument stay as they were.
        attrList.putAll(statusAttrList);
    }

    //--------------------------------------------------------------
    // Attr list getters
    //--------------------------------------------------------------

    public ZInteger getDs1ChannelNumber() {
        // Each getter returns the object stored under its name, cast to the declared type, or null
        // when nothing has been stored under that name yet.
        return (ZInteger)attrList.get(DS_1_CHANNEL_NUMBER_ATTR);
    }

    public ZInteger getDsnLgId() {
        return (ZInteger)attrList.get(DSN_LG_ID_ATTR);
    }

    public ZString getIgName() {
        return (ZString)attrList.get(IG_NAME_ATTR);
    }

    public ZInteger getLogicalChannelId() {
        return (ZInteger)attrList.get(LOGICAL_CHANNEL_ID_ATTR);
    }

    public ZInteger getProtectionGroup() {
        return (ZInteger)attrList.get(PROTECTION_GROUP_ATTR);
    }

    public ZInteger getRole() {
        return (ZInteger)attrList.get(ROLE_ATTR);
    }

    public ZInteger getStatus() {
        return (ZInteger)attrList.get(STATUS_ATTR);
    }

    public ZInteger getTimeSlotIndex() {
        return (ZInteger)attrList.get(TIME_SLOT_INDEX_ATTR);
    }
    //--------------------------------------------------------------
    // Attr list setters
    //--------------------------------------------------------------

    public int getOverWriteFlag() {
        return overWriteFlag;
    }

    public void setDs1ChannelNumber(int ds1ChannelNumber) {
        // Each setter passes the raw value to the parent's updateIntegerAttr or updateStringAttr
        // under the same constant that the matching getter reads.
        updateIntegerAttr(DS_1_CHANNEL_NUMBER_ATTR, ds1ChannelNumber);
    }

    public void setDsnLgId(int dsnLgId) {
        updateIntegerAttr(DSN_LG_ID_ATTR, dsnLgId);
    }

    public void setIgName(String igName) {
        updateStringAttr(IG_NAME_ATTR, igName);
    }

    public void setLogicalChannelId(int logicalChannelId) {
        updateIntegerAttr(LOGICAL_CHANNEL_ID_ATTR, logicalChannelId);
    }

    public void setProtectionGroup(int protectionGroup) {
        updateIntegerAttr(PROTECTION_GROUP_ATTR, protectionGroup);
    }

    public void setRole(int role) {
        updateIntegerAttr(ROLE_ATTR, role);
    }

    public void setStatus(int status) {
        updateIntegerAttr(STATUS_ATTR, status);
    }

    public void setTimeSlotIndex(int timeSlotIndex) {
        updateIntegerAttr(TIME_SLOT_INDEX_ATTR, timeSlotIndex);
    }

    public void setOverWriteFlag(int overWrite) {
        this.overWriteFlag = overWrite;
    }

    //--------------------------------------------------------------
    // createAll extractFrom methods
    //--------------------------------------------------------------

    /**
     * Store all the individual attrs into the attribute list
     */
    public void createAllAttributes() {
        // The static block fills attrTypeHash before any constructor runs, so this test normally
        // falls through; init here only calls the parent's init.
        if(attrTypeHash == null) {
            init();
        }
        // Parent attributes are built first, then this class's names, each with the type listed in
        // attrTypeHash.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Extract all the attrList values recursively it.
     * @param valueHash The ascii values for the attr list
     * @param clearAttrList Clear out the attrlist before replacing the contents
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if(attrTypeHash == null) {
            init();
        }
        // The caller's clearAttrList choice reaches only the parent call; the class-level step
        // that follows is always given false.
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    protected CSBLOper createBL() {
        return new CSV52CChannelBL();
    }

    //--------------------------------------------------------------
    // Standard required methods
    //--------------------------------------------------------------

    public Object clone() {
        // Because the copy constructor resets overWriteFlag, the clone can differ from this object
        // in that field.
        return new CSV52CChannelData(this);
    }

}
