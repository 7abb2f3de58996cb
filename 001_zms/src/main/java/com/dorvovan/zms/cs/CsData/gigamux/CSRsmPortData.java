/*
 * Describes an RSM port record on top of the shared GigaMux port data. A static table maps five
 * attribute names to the type names of the values they hold. The attribute creation and extraction
 * methods run the parent's step first and then pass that table to the inherited std helpers.
 * Copies go through the copy constructor, which clone uses.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.RsmPortHandle;

import java.util.Hashtable;

public class CSRsmPortData extends CSGigaMuxPortData {

    static final long serialVersionUID = -9044201082841012052L;

    /**
     * Name-to-type-name table shared by all instances and filled once in the static block; the
     * public name constants are its keys.
     */
    private static Hashtable attrTypeHash = null;
    private static final transient int NUM_ATTRIBUTES = 5;

    public static final transient String CONN_CARD_TYPE = "connCardType";
    public static final transient String CONN_LOCATION = "connLocation";
    public static final transient String CONN_SHELF = "connShelf";
    public static final transient String CONN_SLOT = "connSlot";
    public static final transient String PORT_TYPE = "portType";

    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(CONN_CARD_TYPE, "ZInteger");
        attrTypeHash.put(CONN_LOCATION, "ZInteger");
        attrTypeHash.put(CONN_SHELF, "ZInteger");
        attrTypeHash.put(CONN_SLOT, "ZInteger");
        attrTypeHash.put(PORT_TYPE, "ZInteger");
    }

    public CSRsmPortData() {
        super(new RsmPortHandle(), NUM_ATTRIBUTES);
    }

    public CSRsmPortData(RsmPortHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSRsmPortData(CSRsmPortData data) {
        super(data);
    }

    public Object clone() {
        return new CSRsmPortData(this);
    }

    public void createAllAttributes() {
        if (attrTypeHash == null) init();
        // Parent attributes are created first, and only then is this class's table applied.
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

}
