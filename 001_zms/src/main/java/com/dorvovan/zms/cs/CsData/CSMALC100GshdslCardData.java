/*
 * Integral card data for the card type of MALC100GshdslCardHandle that declares no attributes of
 * its own. Its type table is created empty, so attribute creation and extraction add nothing to
 * the parent's steps. Objects come from a new or given handle, or from copying another instance,
 * which is also how clone works. Business logic comes from CSMALC100GshdslCardBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MALC100GshdslCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMALC100GshdslCardBL;

import java.util.Hashtable;

public class CSMALC100GshdslCardData extends CSIntegralCardData
{

    static final long serialVersionUID = -5922985288548459253L;

    @SuppressWarnings("unused")
	public static final transient int NUM_ATTRIBUTES = 0;

    private static Hashtable attrTypeHash = null;

    static {
        // Empty table: this card contributes no attribute types of its own.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
    }

    /**
     *  Default constructor.
     */
    public CSMALC100GshdslCardData ()
    {
        super (new MALC100GshdslCardHandle(),NUM_ATTRIBUTES);
    }

    public CSMALC100GshdslCardData (final MALC100GshdslCardHandle handle)
    {
        super (handle,NUM_ATTRIBUTES);
    }

    public CSMALC100GshdslCardData (final CSMALC100GshdslCardData card)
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

        // The caller's clearAttrList reaches only the parent's extraction; this pass always uses
        // false.
        stdExtractFromAttrList(valueHash,attrTypeHash,false);
    }

    //*****************************************************
    // Begin Entity related methods

    protected CSBLOper createBL ()
    {
        // CSMALC100IpCardData also returns this same CSMALC100GshdslCardBL class.
        return (new CSMALC100GshdslCardBL());
    }

    public Object clone ()
    {
        return (new CSMALC100GshdslCardData(this));
    }
}
