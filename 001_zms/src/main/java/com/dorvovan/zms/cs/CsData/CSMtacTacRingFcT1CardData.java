/*
 * Stores data for one card kind that adds no attributes to CSMtacCardData, so its constructors
 * pass a zero attribute count. Attribute creation and extraction call the superclass first, then
 * the std helpers with an empty type table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MtacTacRingFcT1CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMtacTacRingFcT1CardBL;

import java.util.Hashtable;

public class CSMtacTacRingFcT1CardData extends CSMtacCardData{
	static final long serialVersionUID = -999172432012198645L;
	public static final transient int NUM_ATTRIBUTES = 0;
	/**
	 * One static table for every instance, which the block below makes empty.
	 */
	private static Hashtable attrTypeHash = null;

	static
	{	// Initialize static/common stuff
		attrTypeHash = new Hashtable(0, 1);
	}

	public CSMtacTacRingFcT1CardData() {
		super(new MtacTacRingFcT1CardHandle(), NUM_ATTRIBUTES);

	}

	public CSMtacTacRingFcT1CardData(MtacTacRingFcT1CardHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSMtacTacRingFcT1CardData(CSMtacTacRingFcT1CardData copy){
		super(copy);
	}

	protected void init()
	{
		super.init();
	}

	public void createAllAttributes()
	{
		if (attrTypeHash == null)
		{ init(); }

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable attrList, boolean initValues)
	{
		if (attrTypeHash == null)
		{ init(); }

		super.extractFromAttrList(attrList, initValues);
		// Runs after the superclass extraction with a fixed false instead of initValues.
		stdExtractFromAttrList(attrList, attrTypeHash, false);
	}

	protected CSBLOper createBL()
	{
		return new CSMtacTacRingFcT1CardBL();
	}
	
	public Object clone()
	{
		// Copies through the copy constructor rather than through Object.clone.
		return new CSMtacTacRingFcT1CardData(this);
	}
}
