/*
 * Holds a video interface's attributes on top of those of CSEntityData: interface type, ifIndex
 * and line group id as ZInteger, and a line group key as ZLong, each stored in the inherited
 * attrList under its name constant. attrTypeHash maps the four names to their type names and
 * drives both creating and extracting, after the superclass has done its own step. Getters cast
 * the stored object to the matching type, and setters go through the integer or long update
 * helper.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.VideoInterfaceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVideoInterfaceBL;

import java.util.Hashtable;

public class CSVideoInterfaceData extends CSEntityData {

    static final long serialVersionUID = 146037964782266828L;

    public static final transient int NUM_ATTRIBUTES = 4;

    public static final transient String INTERFACE_TYPE_ATTR = "interfaceType";

    public static final transient String IFINDEX_ATTR = "ifIndex";

    public static final transient String LINEGROUPID_ATTR = "lineGroupId";

    public static final transient String LINEGROUP_KEY_ATTR = "lineGroupKey";

    private static Hashtable attrTypeHash = null;

    static {
        // Four entries at load factor 1.0 fit an initial capacity of NUM_ATTRIBUTES, which must
        // stay equal to the entry count.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

        attrTypeHash.put(INTERFACE_TYPE_ATTR, "ZInteger");
        attrTypeHash.put(IFINDEX_ATTR, "ZInteger");
        attrTypeHash.put(LINEGROUPID_ATTR, "ZInteger");
        // The key is the only long-valued attribute here; its type name, the ZLong cast in
        // getLineGroupKey and the updateLongAttr call in its setter must agree.
        attrTypeHash.put(LINEGROUP_KEY_ATTR, "ZLong");
    }

    public CSVideoInterfaceData() {
        super(new VideoInterfaceHandle(), NUM_ATTRIBUTES);
    }

    public CSVideoInterfaceData(VideoInterfaceHandle videoInterfaceHandle) {
        super(videoInterfaceHandle, NUM_ATTRIBUTES);
    }

    public CSVideoInterfaceData(CSVideoInterfaceData videoInterfaceData) {
        super(videoInterfaceData);
    }

    protected void init() {
        super.init();
    }

    public ZInteger getInterfaceType() {
        return (ZInteger) attrList.get(INTERFACE_TYPE_ATTR);
    }

    public ZInteger getIfIndex() {
        return (ZInteger) attrList.get(IFINDEX_ATTR);
    }

    public ZInteger getLineGroupId() {
        return (ZInteger) attrList.get(LINEGROUPID_ATTR);
    }

    public ZLong getLineGroupKey() {
        return (ZLong) attrList.get(LINEGROUP_KEY_ATTR);
    }

    public void setInterfaceType(int interfaceType) {
        updateIntegerAttr(INTERFACE_TYPE_ATTR, interfaceType);
    }

    public void setIfIndex(int ifIndex) {
        updateIntegerAttr(IFINDEX_ATTR, ifIndex);
    }

    public void setLineGroupId(int lineGoupId) {
        updateIntegerAttr(LINEGROUPID_ATTR, lineGoupId);
    }

    public void setLineGroupKey(long lineGoupKey) {
        updateLongAttr(LINEGROUP_KEY_ATTR, lineGoupKey);
    }

    public void createAllAttributes() {

        // init() runs only if attrTypeHash is null; the superclass set is created before these
        // four so that both sets end up in attrList.
        if (attrTypeHash == null) {
            init();
        }

        // let our superclass create it first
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

        // extract stuff from our superclass as well!!
        super.extractFromAttrList(attrValHash, savePrevData);

        // savePrevData reaches only the superclass extraction; this class's four values are read
        // with false.
        stdExtractFromAttrList(attrValHash, attrTypeHash, false);
    }

    protected CSBLOper createBL() {
        return new CSVideoInterfaceBL();
    }

    /**
     * standard method defined in all Data classes
     */
    public Object clone() {
        return new CSVideoInterfaceData(this);
    }

}
