/*
 * Data object for one card kind with no attributes of its own beyond CSMtacCardData, which its
 * constructors signal with a zero count. Each attribute pass runs the superclass step before the
 * std helper over an empty type table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MtacTacItmRingFcE1CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMtacTacItmRingFcE1CardBL;

import java.util.Hashtable;

public class CSMtacTacItmRingFcE1CardData extends CSMtacCardData{
	static final long serialVersionUID = -999172432012198645L;
	public static final transient int NUM_ATTRIBUTES = 0;
	/**
	 * One static table for all instances, which the block below creates empty and nothing here
	 * fills.
	 */
	private static Hashtable attrTypeHash = null;

	static
	{	// Initialize static/common stuff
		attrTypeHash = new Hashtable(0, 1);
	}

	public CSMtacTacItmRingFcE1CardData() {
		super(new MtacTacItmRingFcE1CardHandle(), NUM_ATTRIBUTES);

	}

	public CSMtacTacItmRingFcE1CardData(MtacTacItmRingFcE1CardHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSMtacTacItmRingFcE1CardData(CSMtacTacItmRingFcE1CardData copy){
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
		// Gets a fixed false; initValues reaches only the superclass call.
		stdExtractFromAttrList(attrList, attrTypeHash, false);
	}

	protected CSBLOper createBL()
	{
		// Each call returns a fresh business-logic object.
		return new CSMtacTacItmRingFcE1CardBL();
	}
	
	public Object clone()
	{
		return new CSMtacTacItmRingFcE1CardData(this);
	}
}
