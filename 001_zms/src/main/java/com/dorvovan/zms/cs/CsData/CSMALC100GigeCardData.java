/*
 * Integral card data for the card type of MALC100GigeCardHandle with no attributes of its own. Its
 * empty static type table means attribute creation and extraction amount to the parent's work plus
 * an empty table pass. A new handle, a given handle or another instance to copy supplies each
 * object. Clone goes through the copy constructor, and CSMALC100GigeCardBL is returned as its
 * business logic.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MALC100GigeCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMALC100GigeCardBL;

import java.util.Hashtable;

public class CSMALC100GigeCardData extends CSIntegralCardData
{

    static final long serialVersionUID = -7971734433382061666L;

    @SuppressWarnings("unused")
	public static final transient int NUM_ATTRIBUTES = 0;

    /**
     * Created empty by the static block, so the std helpers find no entries here.
     */
    private static Hashtable attrTypeHash = null;

    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
    }

    /**
     *  Default constructor.
     */
    public CSMALC100GigeCardData ()
    {
        super (new MALC100GigeCardHandle(),NUM_ATTRIBUTES);
    }

    public CSMALC100GigeCardData (final MALC100GigeCardHandle handle)
    {
        super (handle,NUM_ATTRIBUTES);
    }

    public CSMALC100GigeCardData (final CSMALC100GigeCardData card)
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

        // Clearing depends only on the parent call, since this pass always gets false.
        stdExtractFromAttrList(valueHash,attrTypeHash,false);
    }

    //*****************************************************
    // Begin Entity related methods

    protected CSBLOper createBL ()
    {
        return (new CSMALC100GigeCardBL());
    }

    public Object clone ()
    {
        return (new CSMALC100GigeCardData(this));
    }
}
