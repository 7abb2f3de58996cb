/*
 * Holds data for a card kind that adds no attributes past CSMtacCardData, so every constructor
 * passes a zero attribute count. Creating and extracting attributes call the superclass first,
 * then the std helpers over this class's empty type table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MtacTacItmRingFcT1CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMtacTacItmRingFcT1CardBL;

import java.util.Hashtable;

public class CSMtacTacItmRingFcT1CardData extends CSMtacCardData{
	static final long serialVersionUID = -999172432012198645L;
	public static final transient int NUM_ATTRIBUTES = 0;
	private static Hashtable attrTypeHash = null;

	static
	{	// Initialize static/common stuff
		attrTypeHash = new Hashtable(0, 1);
	}

	public CSMtacTacItmRingFcT1CardData() {
		// With no handle supplied, a new MtacTacItmRingFcT1CardHandle is made for this instance.
		super(new MtacTacItmRingFcT1CardHandle(), NUM_ATTRIBUTES);

	}

	public CSMtacTacItmRingFcT1CardData(MtacTacItmRingFcT1CardHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSMtacTacItmRingFcT1CardData(CSMtacTacItmRingFcT1CardData copy){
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
		// Always false here, whatever initValues the caller passed to the superclass step.
		stdExtractFromAttrList(attrList, attrTypeHash, false);
	}

	protected CSBLOper createBL()
	{
		return new CSMtacTacItmRingFcT1CardBL();
	}
	
	public Object clone()
	{
		// Copy is built by the copy constructor.
		return new CSMtacTacItmRingFcT1CardData(this);
	}
}
