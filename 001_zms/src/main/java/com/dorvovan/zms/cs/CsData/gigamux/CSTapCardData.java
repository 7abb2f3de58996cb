/*
 * Extends the shared GigaMux card data with a single string attribute, pathID, registered in a
 * static name-to-type table. Attribute creation and extraction each run the parent's version first
 * and then apply this table through the inherited helpers.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.TapCardHandle;

import java.util.Hashtable;

public class CSTapCardData extends CSGigaMuxCardData {

    static final long serialVersionUID = -9044201082841012052L;

    private static Hashtable attrTypeHash = null;
    private static final transient int NUM_ATTRIBUTES = 1;

    public static final transient String PATH_ID = "pathID";

    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(PATH_ID, "ZString");
    }

    public CSTapCardData() {
        // A fresh TapCardHandle is created for each new record.
        super(new TapCardHandle(), NUM_ATTRIBUTES);
    }

    public CSTapCardData(TapCardHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSTapCardData(CSTapCardData data) {
        super(data);
    }

    public Object clone() {
        return new CSTapCardData(this);
    }

    public void createAllAttributes() {
        if (attrTypeHash == null) init();
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    protected void init() {
        super.init();
    }

    /**
     * The caller's clearAttrList flag reaches only the parent call; this class's own extraction
     * step always passes false.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) init();
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

}
