/*
 * Integral card data for the card type of MALC100Adsl2PAnnexBCardHandle that adds no attributes of
 * its own. Its static type table is created empty, so attribute creation and extraction do the
 * parent's work and then pass over an empty table. Instances come from a new handle, a given
 * handle or a copy of another instance, and clone uses that copy.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MALC100Adsl2PAnnexBCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMALC100Adsl2PGigeCardBL;

import java.util.Hashtable;

public class CSMALC100Adsl2PAnnexBCardData extends CSIntegralCardData
{

    static final long serialVersionUID = -7971734433382061666L;

    /**
     * This class owns no attributes, so zero is passed to the parent as its share of the attribute
     * count.
     */
    public static final transient int NUM_ATTRIBUTES = 0;

    private static Hashtable attrTypeHash = null;

    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
    }

    /**
     *  Default constructor.
     */
    public CSMALC100Adsl2PAnnexBCardData (
    ) {
        super (new MALC100Adsl2PAnnexBCardHandle(),NUM_ATTRIBUTES);
    }

    public CSMALC100Adsl2PAnnexBCardData (
            final MALC100Adsl2PAnnexBCardHandle handle
    ) {
        super (handle,NUM_ATTRIBUTES);
    }

    public CSMALC100Adsl2PAnnexBCardData (
            final CSMALC100Adsl2PAnnexBCardData card
    ) {
        super (card);
    }

    protected void init () {
        super.init();
    }

    public void createAllAttributes ()
    {
        if (attrTypeHash == null)
            init();

        super.createAllAttributes();

        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList (
            final Hashtable valueHash, 
            final boolean clearAttrList
    ) {
        if (attrTypeHash == null)
            init();

        super.extractFromAttrList(valueHash, clearAttrList);

        // The caller's clearAttrList goes only to the parent call; this pass always gets false.
        stdExtractFromAttrList(valueHash,attrTypeHash,false);
    }

    //*****************************************************
    // Begin Entity related methods

    protected CSBLOper createBL ()
    {
        // Returns CSMALC100Adsl2PGigeCardBL, the same business logic class that
        // CSMALC100Adsl2PGigeCardData returns.
        return (new CSMALC100Adsl2PGigeCardBL());
    }

    public Object clone () {
        return (new CSMALC100Adsl2PAnnexBCardData(this));
    }
}
