package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.MxBondedAdsl72BCardHandle;
import com.dorvovan.zms.cs.CsData.CSMalcXdsl48PortCardData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBondedAdslCardBL;

import java.util.Hashtable;

/**
 * Bonded ADSL card data built on the 48-port xDSL card data, with the shared bonded ADSL business
 * logic.
 */
public class CSMxBondedAdsl72BCardData extends CSMalcXdsl48PortCardData
{
	private static final long serialVersionUID = 3436876077194138982L;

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
	public CSMxBondedAdsl72BCardData()
	{
		super(new MxBondedAdsl72BCardHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Create a bonded ADSL card object.
	 */
	public CSMxBondedAdsl72BCardData(MxBondedAdsl72BCardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Create a bonded ADSL card object, copying fields from "that".
	 * 
	 * @param that
	 */
	public CSMxBondedAdsl72BCardData(CSMxBondedAdsl72BCardData that)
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
		return new CSMxBondedAdsl72BCardData(this);
	}

	protected CSBLOper createBL()
	{
		// Shares CSBondedAdslCardBL with the other bonded ADSL card types.
		return new CSBondedAdslCardBL();
	}


}
