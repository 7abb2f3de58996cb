package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.Mx24PortVdsl2PotsCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mxk.CSMx24PortVdsl2PotsCardBL;

import java.util.Hashtable;

/**
 * 24-port VDSL2 POTS card data; adds no attributes but supplies its own business logic.
 */
public class CSMx24PortVdsl2PotsCardData extends CSMxKCardData
{
	private static final long serialVersionUID = -2161494697083246273L;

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
	 * Create an MX24 POTS Card object.
	 */
	public CSMx24PortVdsl2PotsCardData()
	{
		super(new Mx24PortVdsl2PotsCardHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Create an MX24 POTS Card object.
	 * 
	 * @param handle
	 */
	public CSMx24PortVdsl2PotsCardData(Mx24PortVdsl2PotsCardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Create an MX24 POTS Card Data object, copying fields from "that".
	 * 
	 * @param that
	 */
	public CSMx24PortVdsl2PotsCardData(CSMx24PortVdsl2PotsCardData that)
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
		if (attrTypeHash == null)
		{
			init();
		}

		super.createAllAttributes();
		// Runs after the superclass so inherited attributes exist before card-specific ones; with
		// an empty table this adds none.
		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null)
		{
			init();
		}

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
		return new CSMx24PortVdsl2PotsCardData(this);
	}

	protected CSBLOper createBL()
	{
		// Operations on this card go through CSMx24PortVdsl2PotsCardBL.
		return new CSMx24PortVdsl2PotsCardBL();
	}


}
