/*
 * Card entity that adds no attributes beyond CSCardData. NUM_ATTRIBUTES is 0 and the static
 * key-to-type table is created empty, so createAllAttributes and extractFromAttrList add nothing
 * after the base class step.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Vdsl2CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVdsl2CardBL;

import java.util.Hashtable;

/**
 * Vdsl2 Card.
 */
public class CSVdsl2CardData extends CSCardData
{
	static final long serialVersionUID = 7772388944792257786L;

	public static final transient int NUM_ATTRIBUTES = 0;
	
	private static Hashtable attrTypeHash = null;

	static
	{
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1f);
	}

	public CSVdsl2CardData()
	{
		super(new Vdsl2CardHandle(), NUM_ATTRIBUTES);
	}
	
	public CSVdsl2CardData(Vdsl2CardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}
	
	// For extension
	public CSVdsl2CardData(Vdsl2CardHandle handle, int subclassAttrCount)
	{
		super(handle, subclassAttrCount + NUM_ATTRIBUTES);
	}

	public CSVdsl2CardData(CSVdsl2CardData data)
	{
		super(data);
	}

	protected void init()
	{
		super.init();
	}

	public void createAllAttributes()
	{
		if (attrTypeHash == null)
		{
			init();
		}

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null)
		{
			init();
		}
		
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	protected CSBLOper createBL()
	{
		return new CSVdsl2CardBL();
	}
	/**
	 * Copies through the copy constructor rather than Object.clone.
	 */
	public Object clone()
	{
		return new CSVdsl2CardData(this);
	}
}
