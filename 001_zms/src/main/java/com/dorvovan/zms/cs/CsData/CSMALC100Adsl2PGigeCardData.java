/*
 * Integral card data for the card type of MALC100Adsl2PGigeCardHandle that defines nothing beyond
 * its parent's attributes. Its type table is created empty, so createAllAttributes and
 * extractFromAttrList do the parent's work followed by an empty table pass. Construction takes a
 * new handle, a given handle or another instance to copy. Clone uses the copy constructor, and
 * business logic comes from CSMALC100Adsl2PGigeCardBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MALC100Adsl2PGigeCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMALC100Adsl2PGigeCardBL;

import java.util.Hashtable;

public class CSMALC100Adsl2PGigeCardData extends CSIntegralCardData
{

    static final long serialVersionUID = -7971734433382061666L;

    /**
     * Zero own attributes, handed to the parent constructor with each handle.
     */
    public static final transient int NUM_ATTRIBUTES = 0;

    private static Hashtable attrTypeHash = null;

    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
    }

    /**
     *  Default constructor.
     */
    public CSMALC100Adsl2PGigeCardData ()
    {
        super (new MALC100Adsl2PGigeCardHandle(),NUM_ATTRIBUTES);
    }

    public CSMALC100Adsl2PGigeCardData (final MALC100Adsl2PGigeCardHandle handle)
    {
        super (handle,NUM_ATTRIBUTES);
    }

    public CSMALC100Adsl2PGigeCardData (final CSMALC100Adsl2PGigeCardData card)
    {
        super (card);
    }

    protected void init ()
    {
        super.init();
    }

    public void createAllAttributes ()
    {
        if (attrTypeHash == null)
            init();

        super.createAllAttributes();

        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList (final Hashtable valueHash, final boolean clearAttrList)
    {
        if (attrTypeHash == null)
            init();

        super.extractFromAttrList(valueHash, clearAttrList);

        // Only the parent call sees the caller's clearAttrList; this pass always gets false.
        stdExtractFromAttrList(valueHash,attrTypeHash,false);
    }

    //*****************************************************
    // Begin Entity related methods

    protected CSBLOper createBL ()
    {
        return (new CSMALC100Adsl2PGigeCardBL());
    }

    public Object clone ()
    {
        return (new CSMALC100Adsl2PGigeCardData(this));
    }
}
