package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.MxBondedAdslCardHandle;
import com.dorvovan.zms.cs.CsData.CSMalcXdsl48PortCardData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBondedAdslCardBL;

import java.util.Hashtable;

/**
 * Bonded ADSL card data built on the 48-port xDSL card data, with the shared bonded ADSL business
 * logic.
 */
public class CSMxBondedAdslCardData extends CSMalcXdsl48PortCardData
{
	public static final long serialVersionUID = -6118609568876543094L;

	public static final transient int NUM_ATTRIBUTES = 0;

	private static Hashtable attrTypeHash = null;

	/*
	 * Card-specific attribute types (none beyond the inherited ones)
	 */
	static
	{
		// Empty table with load factor 1.0, so the card-specific create and extract steps add
		// nothing beyond the inherited attributes.
		attrTypeHash = new Hashtable(0, 1.0F);
	}

	/**
	 * Create a bonded ADSL card object.
	 */
	public CSMxBondedAdslCardData()
	{
		super(new MxBondedAdslCardHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Create a bonded ADSL card object.
	 */
	public CSMxBondedAdslCardData(MxBondedAdslCardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Create a bonded ADSL card object, copying fields from "that".
	 * 
	 * @param that
	 */
	public CSMxBondedAdslCardData(CSMxBondedAdslCardData that)
	{
		super(that);
	}

	protected void init()
	{
		super.init();
	}

	public void createAllAttributes()
	{
		// The static block always sets the table first, so this guard never fires in the shown
		// code.
		if(attrTypeHash==null)
			init();
		super.createAllAttributes();
		// Runs after the superclass so inherited attributes exist before card-specific ones; with
		// an empty table this adds none.
		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * Update the attributes from the given value map.
	 * 
	 * @param valueHash
	 * @param clearAttrList
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if(attrTypeHash==null)
			init();
		super.extractFromAttrList(valueHash, clearAttrList);
		// Passes false rather than clearAttrList, so this second pass never clears what the
		// superclass just extracted.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * Return an identical copy of "this".
	 */
	public Object clone()
	{
		return new CSMxBondedAdslCardData(this);
	}

	protected CSBLOper createBL()
	{
		// Shares CSBondedAdslCardBL with the other bonded ADSL card types.
		return new CSBondedAdslCardBL();
	}


}
