/*
 * Describes a card record that adds no attributes to CSCardData, so NUM_ATTRIBUTES is zero for
 * every constructor. The static attrTypeHash is built empty, so createAllAttributes and
 * extractFromAttrList contribute nothing after their superclass calls. clone returns a copy built
 * by the copy constructor, and createBL returns a new CSAdslAC6MalcCardBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AdslAC6MalcCardHandle;
import com.dorvovan.zms.cs.CsOper.CSAdslAC6MalcCardBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSAdslAC6MalcCardData extends CSCardData {
	
	/**
	 * Generated serial version UID
	 */
	static final long serialVersionUID = -5889064455937213680L;

	// public constants
	public static final transient int NUM_ATTRIBUTES = 0;

	// a hashtable which maps attribute names to types
	private static Hashtable attrTypeHash = null;

	static {
		if (attrTypeHash == null) {
			// The capacity equals NUM_ATTRIBUTES, which is zero. Adding an entry means raising
			// that constant too.
			attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1f);
		}
	}

	public CSAdslAC6MalcCardData()
	{
		super(new AdslAC6MalcCardHandle(), NUM_ATTRIBUTES);
	}

	public CSAdslAC6MalcCardData(AdslAC6MalcCardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSAdslAC6MalcCardData(CSAdslAC6MalcCardData modelToCopy)
	{
		super(modelToCopy);
	}

	protected void init()
	{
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
	
	public Object clone()
	{
		return new CSAdslAC6MalcCardData(this);
	}
	
	protected CSBLOper createBL()
	{
		// A fresh instance on every call.
		return new CSAdslAC6MalcCardBL();
		
	}

}
