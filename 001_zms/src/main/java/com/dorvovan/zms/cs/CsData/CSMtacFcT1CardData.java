/*
 * Data object for a card kind with no attributes of its own. Its constructors give CSMtacCardData
 * a zero attribute count. Each attribute pass runs the superclass step before the std helper over
 * this class's empty type table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MtacFcT1CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMtacFcT1CardBL;

import java.util.Hashtable;

public class CSMtacFcT1CardData extends CSMtacCardData{
	static final long serialVersionUID = -999172432012198645L;
	public static final transient int NUM_ATTRIBUTES = 0;
	/**
	 * Shared across instances and filled by no code here, so it stays empty.
	 */
	private static Hashtable attrTypeHash = null;

	static
	{	// Initialize static/common stuff
		attrTypeHash = new Hashtable(0, 1);
	}

	public CSMtacFcT1CardData() {
		super(new MtacFcT1CardHandle(), NUM_ATTRIBUTES);

	}

	public CSMtacFcT1CardData(MtacFcT1CardHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSMtacFcT1CardData(CSMtacFcT1CardData copy){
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
		return new CSMtacFcT1CardBL();
	}
	
	public Object clone()
	{
		// Copies through the copy constructor rather than through Object.clone.
		return new CSMtacFcT1CardData(this);
	}
}
