/*
 * Card data for a ZRG800 card that stores only what CSIntegralCardData defines, as its own type
 * table is empty. It contributes a ZRG800CardHandle for new instances, a CSZRG800CardBL from
 * createBL, and a clone built by the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ZRG800CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSZRG800CardBL;

import java.util.Hashtable;

public class CSZRG800CardData extends CSIntegralCardData {
    static final long serialVersionUID = -5922985288548459253L;
    public static final transient int NUM_ATTRIBUTES = 0;

    private static Hashtable attrTypeHash = null;

    static {
        // An empty table, so no names of this class reach the std helpers.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
    }

    // Class Constructor
    public CSZRG800CardData() {
        super(new ZRG800CardHandle(), NUM_ATTRIBUTES);
    }

    public CSZRG800CardData(ZRG800CardHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSZRG800CardData(CSZRG800CardData obj) {
        super(obj);
    }

    protected void init() {
        super.init();
    }

    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }
        // The parent sets up its attributes first; nothing of this class follows.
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
        return new CSZRG800CardBL();
    }

    /**
     * Copies through the copy constructor, so the result stays a CSZRG800CardData.
     */
    public Object clone() {
        return new CSZRG800CardData(this);
    }
}
