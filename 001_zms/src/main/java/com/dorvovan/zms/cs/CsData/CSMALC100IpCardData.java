/*
 * Integral card data that adds no attributes but implements CSImaCardData by keeping an IMA group
 * count in a plain field outside the attribute list. Both handle constructors start the count at
 * 1. Attribute creation and extraction cover only the parent's attributes plus an empty local
 * table. Clone keeps the count through the copy constructor, and business logic comes from
 * CSMALC100GshdslCardBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MALC100IpCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMALC100GshdslCardBL;

import java.util.Hashtable;

public class CSMALC100IpCardData extends CSIntegralCardData implements
        CSImaCardData
{

    public static final transient int NUM_ATTRIBUTES = 0;

    private static Hashtable attrTypeHash = null;

    /**
     * Being a plain field and not an attribute, it is not touched by createAllAttributes or
     * extractFromAttrList; only the constructors and setNumImaGroups change it.
     */
    private int numImaGroup;
    
    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
    }

    /**
     *  Default constructor.
     */
    public CSMALC100IpCardData ()
    {
        super (new MALC100IpCardHandle(),NUM_ATTRIBUTES);
        numImaGroup = 1;
    }

    public CSMALC100IpCardData (final MALC100IpCardHandle handle)
    {
        super (handle,NUM_ATTRIBUTES);
        numImaGroup = 1;
    }

    /**
     * numImaGroup is copied here, so a copy or clone keeps the count the source held.
     */
    public CSMALC100IpCardData (final CSMALC100IpCardData card)
    {
        super (card);
        numImaGroup = card.numImaGroup;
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

        // Clearing is left to the parent call; this table pass always gets false.
        stdExtractFromAttrList(valueHash,attrTypeHash,false);
    }

    //*****************************************************
    // Begin Entity related methods

    protected CSBLOper createBL ()
    {
        return (new CSMALC100GshdslCardBL());
    }

    public Object clone ()
    {
        return (new CSMALC100IpCardData(this));
    }

	/**
	 * Stores the given int as is, with no range check, so zero or negative counts are kept and
	 * returned by getNumImaGroups.
	 */
	public void setNumImaGroups(int num)
	{
		numImaGroup = num; 	
	
	}
	
	public int getNumImaGroups()
	{
		return numImaGroup;
	}
}
