/*
 * Card data for a ZEdgeBH2A card that adds no attributes of its own: everything it stores comes
 * from CSIntegralCardData, and its type table is empty. It supplies its own handle type, a
 * CSZEdgeBH2ACardBL from createBL, and a clone built through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ZEdgeBH2ACardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSZEdgeBH2ACardBL;

import java.util.Hashtable;

public class CSZEdgeBH2ACardData extends CSIntegralCardData {
    static final long serialVersionUID = -5922985288548459253L;
    public static final transient int NUM_ATTRIBUTES = 0;

    private static Hashtable attrTypeHash = null;

    static {
        // An empty table, so the std helpers get no attribute names from this class.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
    }

    // Class Constructor
    public CSZEdgeBH2ACardData() {
        super(new ZEdgeBH2ACardHandle(), NUM_ATTRIBUTES);
    }

    public CSZEdgeBH2ACardData(ZEdgeBH2ACardHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSZEdgeBH2ACardData(CSZEdgeBH2ACardData obj) {
        super(obj);
    }

    protected void init() {
        super.init();
    }

    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }
        // The parent's attributes are set up first; the empty table that follows adds nothing.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, boolean getBasic) {
        if (attrTypeHash == null) {
            init();
        }
        super.extractFromAttrList(valueHash, getBasic);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    protected CSBLOper createBL() {
        return new CSZEdgeBH2ACardBL();
    }

    /**
     * Builds the copy through the copy constructor, so it keeps this concrete class.
     */
    public Object clone() {
        return new CSZEdgeBH2ACardData(this);
    }
}
