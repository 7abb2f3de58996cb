/*
 * Describes a card record with no attributes beyond CSCardData, so the constructors pass a
 * NUM_ATTRIBUTES of zero. The static attrTypeHash is empty, so the std helper calls that follow
 * the superclass in createAllAttributes and extractFromAttrList add nothing. clone copies through
 * the copy constructor, and createBL returns a new CSAdslAC6MalcPotsCardBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AdslAC6MalcPotsCardHandle;
import com.dorvovan.zms.cs.CsOper.CSAdslAC6MalcPotsCardBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSAdslAC6MalcPotsCardData extends CSCardData {
	
	/**
	 * Generated serial version UID
	 */
	static final long serialVersionUID = -5799788625838152047L;

	// public constants
	public static final transient int NUM_ATTRIBUTES = 0;

	// a hashtable which maps attribute names to types
	private static Hashtable attrTypeHash = null;

	static {
		if (attrTypeHash == null) {
			// Sized by NUM_ATTRIBUTES, which is zero here. Entries added later also need the
			// constant raised.
			attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1f);
		}
	}

	public CSAdslAC6MalcPotsCardData()
	{
		super(new AdslAC6MalcPotsCardHandle(), NUM_ATTRIBUTES);
	}

	public CSAdslAC6MalcPotsCardData(AdslAC6MalcPotsCardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSAdslAC6MalcPotsCardData(CSAdslAC6MalcPotsCardData modelToCopy)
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
		return new CSAdslAC6MalcPotsCardData(this);
	}
	
	protected CSBLOper createBL()
	{
		// Returns a new instance on each call.
		return new CSAdslAC6MalcPotsCardBL();
		
	}
	
}
