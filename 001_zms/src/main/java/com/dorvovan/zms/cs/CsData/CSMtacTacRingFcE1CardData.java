/*
 * Data holder for a card kind whose attributes all come from CSMtacCardData, which is why each
 * constructor passes a zero count. Both attribute passes run the superclass first and then the std
 * helper over this class's empty type table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MtacTacRingFcE1CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMtacTacRingFcE1CardBL;

import java.util.Hashtable;

public class CSMtacTacRingFcE1CardData extends CSMtacCardData{
	static final long serialVersionUID = -999172432012198645L;
	public static final transient int NUM_ATTRIBUTES = 0;
	/**
	 * Shared by all instances; it is created empty below and never filled in this class.
	 */
	private static Hashtable attrTypeHash = null;

	static
	{	// Initialize static/common stuff
		attrTypeHash = new Hashtable(0, 1);
	}

	public CSMtacTacRingFcE1CardData() {
		super(new MtacTacRingFcE1CardHandle(), NUM_ATTRIBUTES);

	}

	public CSMtacTacRingFcE1CardData(MtacTacRingFcE1CardHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSMtacTacRingFcE1CardData(CSMtacTacRingFcE1CardData copy){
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
		// Always false here; the caller's initValues reaches only the superclass step.
		stdExtractFromAttrList(attrList, attrTypeHash, false);
	}

	protected CSBLOper createBL()
	{
		return new CSMtacTacRingFcE1CardBL();
	}
	
	public Object clone()
	{
		return new CSMtacTacRingFcE1CardData(this);
	}
}
