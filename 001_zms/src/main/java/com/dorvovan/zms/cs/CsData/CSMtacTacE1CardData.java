/*
 * Carries data for one card kind with no attributes past those of CSMtacCardData, so its
 * constructors pass a zero count. createAllAttributes and extractFromAttrList run the superclass
 * step first, then the std helpers with an empty type table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MtacTacE1CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMtacTacE1CardBL;

import java.util.Hashtable;

public class CSMtacTacE1CardData extends CSMtacCardData{
	static final long serialVersionUID = -999172432012198645L;
	public static final transient int NUM_ATTRIBUTES = 0;
	/**
	 * Static and shared by all instances; the block below makes it empty, with capacity 0 and load
	 * factor 1.
	 */
	private static Hashtable attrTypeHash = null;

	static
	{	// Initialize static/common stuff
		attrTypeHash = new Hashtable(0, 1);
	}

	public CSMtacTacE1CardData() {
		super(new MtacTacE1CardHandle(), NUM_ATTRIBUTES);

	}

	public CSMtacTacE1CardData(MtacTacE1CardHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSMtacTacE1CardData(CSMtacTacE1CardData copy){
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
		stdExtractFromAttrList(attrList, attrTypeHash, false);
	}

	protected CSBLOper createBL()
	{
		// Returns a new CSMtacTacE1CardBL on each call.
		return new CSMtacTacE1CardBL();
	}
	
	public Object clone()
	{
		return new CSMtacTacE1CardData(this);
	}
}
