/*
 * Holds data for one card kind that defines no attributes past CSMtacCardData, so its constructors
 * pass a zero count. createAllAttributes and extractFromAttrList call the superclass first, then
 * the std helpers with an empty type table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MtacTacT1CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMtacTacT1CardBL;

import java.util.Hashtable;

public class CSMtacTacT1CardData extends CSMtacCardData{
	static final long serialVersionUID = -999172432012198645L;
	public static final transient int NUM_ATTRIBUTES = 0;
	/**
	 * Static table shared by all instances, created empty below with capacity 0 and load factor 1.
	 */
	private static Hashtable attrTypeHash = null;

	static
	{	// Initialize static/common stuff
		attrTypeHash = new Hashtable(0, 1);
	}

	public CSMtacTacT1CardData() {
		super(new MtacTacT1CardHandle(), NUM_ATTRIBUTES);

	}

	public CSMtacTacT1CardData(MtacTacT1CardHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSMtacTacT1CardData(CSMtacTacT1CardData copy){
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
		// initValues is not passed on; this step always gets false.
		stdExtractFromAttrList(attrList, attrTypeHash, false);
	}

	protected CSBLOper createBL()
	{
		// Returns a fresh CSMtacTacT1CardBL on every call.
		return new CSMtacTacT1CardBL();
	}
	
	public Object clone()
	{
		return new CSMtacTacT1CardData(this);
	}
}
