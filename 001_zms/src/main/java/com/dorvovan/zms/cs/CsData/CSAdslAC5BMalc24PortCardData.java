/*
 * Describes a card record with no attributes beyond those of CSCardData. The constructors pass a
 * NUM_ATTRIBUTES of zero, and the static attrTypeHash is empty. createAllAttributes and
 * extractFromAttrList therefore contribute nothing after the superclass versions run. clone copies
 * through the copy constructor, and createBL returns a new CSAdslAC5BMalc24PortCardBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AdslAC5BMalc24PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSAdslAC5BMalc24PortCardBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSAdslAC5BMalc24PortCardData extends CSCardData {
    
    /**
     * Generated serial version UID
     */
    static final long serialVersionUID = -1802955568989308125L;

    // public constants
    public static final transient int NUM_ATTRIBUTES = 0;

    // a hashtable which maps attribute names to types
    private static Hashtable attrTypeHash = null;

    static {
        if (attrTypeHash == null) {
            // The capacity comes from NUM_ATTRIBUTES and is zero. Entries added here also require
            // the constant to be raised.
            attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1f);
        }
    }

    public CSAdslAC5BMalc24PortCardData()
    {
        super(new AdslAC5BMalc24PortCardHandle(), NUM_ATTRIBUTES);
    }

    public CSAdslAC5BMalc24PortCardData(AdslAC5BMalc24PortCardHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSAdslAC5BMalc24PortCardData(CSAdslAC5BMalc24PortCardData modelToCopy)
    {
        // Leaves all copying to CSCardData, since this class declares no instance fields of its
        // own.
        super(modelToCopy);
    }

    protected void init()
    {
        super.init();
    }

    public void createAllAttributes()
    {
        if (attrTypeHash == null)
            init();

        super.createAllAttributes();

        // Runs after the superclass call, so inherited attributes are created first.
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if (attrTypeHash == null)
            init();

        super.extractFromAttrList(valueHash, clearAttrList);

        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    public Object clone()
    {
        return new CSAdslAC5BMalc24PortCardData(this);
    }

    protected CSBLOper createBL()
    {
        return new CSAdslAC5BMalc24PortCardBL();
    }

}
