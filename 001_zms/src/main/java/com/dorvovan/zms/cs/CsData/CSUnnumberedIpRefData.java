package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.UnnumberedIpRefHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSUnnumberedIpRefBL;

import java.util.Hashtable;

/**
 *
 * Unnumbered IP reference data object.  See superclass for more details.
 *
 */
public class CSUnnumberedIpRefData extends CSEntityData {

    static final long serialVersionUID = -4452970169289437063L;

    /** Number of attributes this class has */
    public static final transient int NUM_ATTRIBUTES = 2;
    public static final transient String IPINDEX_ATTR = "ipIndex";
    public static final transient String IPIFINDEX_ATTR = "ipIfIndex";
    private static Hashtable attrTypeHash = null;

    static {
        // Capacity 2 with load factor 1 holds both entries without a rehash.
        attrTypeHash = new Hashtable(2, 1);
        attrTypeHash.put(IPINDEX_ATTR, "ZInteger");
        attrTypeHash.put(IPIFINDEX_ATTR, "ZInteger");
    }

    public CSUnnumberedIpRefData() {
        super(new UnnumberedIpRefHandle(), NUM_ATTRIBUTES);
    }


    public CSUnnumberedIpRefData(UnnumberedIpRefHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSUnnumberedIpRefData(CSUnnumberedIpRefData data) {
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

    public ZInteger getIpIndex() {
        // Returns null when the attribute has not yet been created or extracted into attrList.
        return (ZInteger)attrList.get(IPINDEX_ATTR);
    }

    public ZInteger getIpIfIndex() {
        return (ZInteger)attrList.get(IPIFINDEX_ATTR);
    }
    //--------------------------------------------------------------
    // Attr list setters
    //--------------------------------------------------------------

    public void setIpIndex(int index) {
        updateIntegerAttr(IPINDEX_ATTR, index);
    }

    public void setIpIfIndex(int ipIfIndex) {
        updateIntegerAttr(IPIFINDEX_ATTR, ipIfIndex);
    }

    //--------------------------------------------------------------
    // createAll extractFrom methods
    //--------------------------------------------------------------

    /**
     * Store all the individual attrs into the attribute list
     */
    public void createAllAttributes() {
        // The static block fills attrTypeHash when the class loads, so in the shown code this
        // branch does not call init().
        if(attrTypeHash == null) {
            init();
        }
        // Parent attributes are created first, then this class's two ZInteger attributes are added
        // from attrTypeHash.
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
        // Only the parent call applies clearAttrList; the call below always passes false, so it
        // adds to what the parent left rather than clearing again.
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    protected CSBLOper createBL() {
        return new CSUnnumberedIpRefBL();
    }

    //--------------------------------------------------------------
    // Standard required methods
    //--------------------------------------------------------------

    public Object clone() {
        // The clone is built through the copy constructor, so what it copies is whatever
        // CSEntityData(data) copies.
        return new CSUnnumberedIpRefData(this);
    }
}
