/*
 * Keeps data for one card kind with no attributes beyond CSMtacCardData, so its constructors pass
 * a zero count. Attribute creation and extraction run the superclass step first, then the std
 * helpers with an empty type table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MtacTacRingE1CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMtacTacRingE1CardBL;

import java.util.Hashtable;

public class CSMtacTacRingE1CardData extends CSMtacCardData{
	static final long serialVersionUID = -999172432012198645L;
	public static final transient int NUM_ATTRIBUTES = 0;
	/**
	 * Static, so all instances share it; the block below creates it empty with capacity 0.
	 */
	private static Hashtable attrTypeHash = null;

	static
	{	// Initialize static/common stuff
		attrTypeHash = new Hashtable(0, 1);
	}

	public CSMtacTacRingE1CardData() {
		super(new MtacTacRingE1CardHandle(), NUM_ATTRIBUTES);

	}

	public CSMtacTacRingE1CardData(MtacTacRingE1CardHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSMtacTacRingE1CardData(CSMtacTacRingE1CardData copy){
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
		// This call is fixed at false; initValues goes only to the superclass.
		stdExtractFromAttrList(attrList, attrTypeHash, false);
	}

	protected CSBLOper createBL()
	{
		// Returns a new CSMtacTacRingE1CardBL each time.
		return new CSMtacTacRingE1CardBL();
	}
	
	public Object clone()
	{
		return new CSMtacTacRingE1CardData(this);
	}
}
