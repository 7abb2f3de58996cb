/*
 * Describes a card record that adds no attributes to CSCardData, so each constructor passes a
 * NUM_ATTRIBUTES of zero. createAllAttributes and extractFromAttrList call the superclass first,
 * then the std helpers with this class's attrTypeHash, running init beforehand when that table is
 * null. createBL returns a new CSAdslAC6MalcSpltCardBL, and clone returns a copy from the copy
 * constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AdslAC6MalcSpltCardHandle;
import com.dorvovan.zms.cs.CsOper.CSAdslAC6MalcSpltCardBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSAdslAC6MalcSpltCardData extends CSCardData {
	
	/**
	 * Generated serial version UID
	 */
	static final long serialVersionUID = -717573640174844562L;

	// public constants
	public static final transient int NUM_ATTRIBUTES = 0;

	// a hashtable which maps attribute names to types
	private static Hashtable attrTypeHash = null;

	public CSAdslAC6MalcSpltCardData()
	{
		super(new AdslAC6MalcSpltCardHandle(), NUM_ATTRIBUTES);
	}

	public CSAdslAC6MalcSpltCardData(AdslAC6MalcSpltCardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSAdslAC6MalcSpltCardData(CSAdslAC6MalcSpltCardData modelToCopy)
	{
		super(modelToCopy);
	}

	protected void init()
	{
		// Adds nothing, so the null checks below run only the superclass init.
		super.init();
	}

	public void createAllAttributes()
	{
		if (attrTypeHash == null)
			init();

		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, clearAttrList);

		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	protected CSBLOper createBL()
	{
		return new CSAdslAC6MalcSpltCardBL();
		
	}

	public Object clone()
	{
		return new CSAdslAC6MalcSpltCardData(this);
	}

}
