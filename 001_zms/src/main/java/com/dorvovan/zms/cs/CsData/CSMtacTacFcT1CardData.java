/*
 * Stores data for one card kind that adds no attributes to CSMtacCardData, so its constructors
 * pass a zero count. Attribute creation and extraction run in order: superclass first, then the
 * std helpers with this class's empty type table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MtacTacFcT1CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMtacTacFcT1CardBL;

import java.util.Hashtable;

public class CSMtacTacFcT1CardData extends CSMtacCardData{
	static final long serialVersionUID = -999172432012198645L;
	public static final transient int NUM_ATTRIBUTES = 0;
	private static Hashtable attrTypeHash = null;

	static
	{	// Initialize static/common stuff
		attrTypeHash = new Hashtable(0, 1);
	}

	public CSMtacTacFcT1CardData() {
		// Builds a new MtacTacFcT1CardHandle when the caller supplies none.
		super(new MtacTacFcT1CardHandle(), NUM_ATTRIBUTES);

	}

	public CSMtacTacFcT1CardData(MtacTacFcT1CardHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSMtacTacFcT1CardData(CSMtacTacFcT1CardData copy){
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
		// Runs after the superclass extraction, always with false in place of initValues.
		stdExtractFromAttrList(attrList, attrTypeHash, false);
	}

	protected CSBLOper createBL()
	{
		return new CSMtacTacFcT1CardBL();
	}
	
	public Object clone()
	{
		// Returns a copy made by the copy constructor.
		return new CSMtacTacFcT1CardData(this);
	}
}
