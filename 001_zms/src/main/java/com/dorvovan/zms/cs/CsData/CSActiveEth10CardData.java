/*
 * Describes a card record with no attributes of its own. NUM_ATTRIBUTES is zero, so the
 * constructors pass zero to CSCardData. The empty attrTypeHash adds nothing when
 * createAllAttributes and extractFromAttrList run after their superclass versions. createBL
 * returns a new CSActiveEth10CardBL, and clone builds a copy through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ActiveEth10CardHandle;
import com.dorvovan.zms.cs.CsOper.CSActiveEth10CardBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSActiveEth10CardData extends CSCardData {
	
	/**
	 * Generated serial version UID
	 */
	static final long serialVersionUID = 1166431507367209030L;

	// public constants
	public static final transient int NUM_ATTRIBUTES = 0;

	// a hashtable which maps attribute names to types
	private static Hashtable attrTypeHash = null;

	static {
		if (attrTypeHash == null) {
			// The capacity comes from NUM_ATTRIBUTES and is therefore zero. Any entries added here
			// also need the constant raised.
			attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1f);
		}
	}

	public CSActiveEth10CardData()
	{
		super(new ActiveEth10CardHandle(), NUM_ATTRIBUTES);
	}

	public CSActiveEth10CardData(ActiveEth10CardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSActiveEth10CardData(CSActiveEth10CardData modelToCopy)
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
	
	protected CSBLOper createBL()
	{
		// Each call returns a fresh instance.
		return new CSActiveEth10CardBL();
		
	}

	public Object clone()
	{
		return new CSActiveEth10CardData(this);
	}

}
