/*
 * Holds one path record as four named, typed entries in the inherited attrList: an id, an igName
 * string, a logical channel id and a path type. Getters cast what is stored under each name, and
 * setters hand the raw value to the parent's update helpers. The static attrTypeHash tells the
 * parent's standard create and extract helpers which type each name has. createBL supplies the
 * matching business-logic object, and clone goes through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.V52CPathHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.bl.CSV52CPathBL;

import java.util.Hashtable;

public class CSV52CPathData extends CSEntityData {

    static final long serialVersionUID = 2932741809008363938L;

    public static final transient int NUM_ATTRIBUTES = 5;

    public static final transient String ID_ATTR = "id";
    public static final transient String IG_NAME_ATTR = "igName";
    public static final transient String LOGICAL_CHANNEL_ID_ATTR = "logicalChannelId";
    public static final transient String TYPE_ATTR = "pathType";

    /**
     * Shared by all instances and written only in the static block; it maps each attribute name to
     * the type name its value is built as.
     */
    private static Hashtable attrTypeHash = null;

    static {
        // A capacity of NUM_ATTRIBUTES with load factor 1 lets five entries in before the table
        // grows; four are put here.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
        attrTypeHash.put(ID_ATTR, "ZInteger");
        attrTypeHash.put(IG_NAME_ATTR, "ZString");
        attrTypeHash.put(LOGICAL_CHANNEL_ID_ATTR, "ZInteger");
        attrTypeHash.put(TYPE_ATTR, "ZInteger");
    }

    public CSV52CPathData() {
        super(new V52CPathHandle(), NUM_ATTRIBUTES);
    }

    public CSV52CPathData(V52CPathHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSV52CPathData(CSV52CPathData data) {
        super(data);
    }

    //--------------------------------------------------------------
    // Parent Method Overrides
    //--------------------------------------------------------------

    protected void init() {
        super.init();
    }

    //--------------------------------------------------------------
    // Attr list getters
    //--------------------------------------------------------------

    public ZInteger getId() {
        // Returns the stored object cast to ZInteger, or null if nothing has been stored under id
        // yet.
        return (ZInteger)attrList.get(ID_ATTR);
    }

    public ZString getIgName() {
        return (ZString)attrList.get(IG_NAME_ATTR);
    }

    public ZInteger getLogicalChannelId() {
        return (ZInteger)attrList.get(LOGICAL_CHANNEL_ID_ATTR);
    }

    public ZInteger getType() {
        return (ZInteger)attrList.get(TYPE_ATTR);
    }

    //--------------------------------------------------------------
    // Attr list setters
    //--------------------------------------------------------------

    public void setId(int id) {
        // Writes under ID_ATTR, the same key that getId reads.
        updateIntegerAttr(ID_ATTR, id);
    }

    public void setIgName(String igName) {
        updateStringAttr(IG_NAME_ATTR, igName);
    }

    public void setLogicalChannelId(int logicalChannelId) {
        updateIntegerAttr(LOGICAL_CHANNEL_ID_ATTR, logicalChannelId);
    }

    public void setType(int type) {
        updateIntegerAttr(TYPE_ATTR, type);
    }

    //--------------------------------------------------------------
    // createAll extractFrom methods
    //--------------------------------------------------------------

    /**
     * Store all the individual attrs into the attribute list
     */
    public void createAllAttributes() {
        if(attrTypeHash == null) {
            init();
        }
        // Parent attributes are built first, then this class's four typed names.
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
        // clearAttrList is passed to the parent call only; the class-level step always receives
        // false.
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    protected CSBLOper createBL() {
        return new CSV52CPathBL();
    }

    //--------------------------------------------------------------
    // Standard required methods
    //--------------------------------------------------------------

    public Object clone() {
        // Builds a new object through the copy constructor, which delegates wholly to the parent's
        // copy.
        return new CSV52CPathData(this);
    }

}
