/*
 * Data object for a card kind with no attributes of its own beyond CSMtacCardData, so each
 * constructor passes a zero count. Each attribute pass runs the superclass step before the std
 * helper over this class's empty type table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MtacTacRingT1CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMtacTacRingT1CardBL;

import java.util.Hashtable;

public class CSMtacTacRingT1CardData extends CSMtacCardData{
	static final long serialVersionUID = -999172432012198645L;
	public static final transient int NUM_ATTRIBUTES = 0;
	/**
	 * Shared across instances; the block below creates it empty and nothing here adds to it.
	 */
	private static Hashtable attrTypeHash = null;

	static
	{	// Initialize static/common stuff
		attrTypeHash = new Hashtable(0, 1);
	}

	public CSMtacTacRingT1CardData() {
		// Each instance gets a fresh MtacTacRingT1CardHandle when no handle is given.
		super(new MtacTacRingT1CardHandle(), NUM_ATTRIBUTES);

	}

	public CSMtacTacRingT1CardData(MtacTacRingT1CardHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSMtacTacRingT1CardData(CSMtacTacRingT1CardData copy){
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
		// Fixed at false; initValues is forwarded only to the superclass.
		stdExtractFromAttrList(attrList, attrTypeHash, false);
	}

	protected CSBLOper createBL()
	{
		return new CSMtacTacRingT1CardBL();
	}
	
	public Object clone()
	{
		return new CSMtacTacRingT1CardData(this);
	}
}
