/*
 * Keeps data for one card kind whose attributes all come from CSMtacCardData, so each constructor
 * passes a zero count. Attribute creation and extraction call the superclass first, then the std
 * helpers with an empty type table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MtacT1CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMtacT1CardBL;

import java.util.Hashtable;

public class CSMtacT1CardData extends CSMtacCardData{
	static final long serialVersionUID = -999172432012198645L;
	public static final transient int NUM_ATTRIBUTES = 0;
	private static Hashtable attrTypeHash = null;

	static
	{	// Initialize static/common stuff
		attrTypeHash = new Hashtable(0, 1);
	}

	public CSMtacT1CardData() {
		// No handle is given, so each instance gets a fresh MtacT1CardHandle.
		super(new MtacT1CardHandle(), NUM_ATTRIBUTES);

	}

	public CSMtacT1CardData(MtacT1CardHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSMtacT1CardData(CSMtacT1CardData copy){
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
		// The false here is fixed; initValues goes only to the superclass.
		stdExtractFromAttrList(attrList, attrTypeHash, false);
	}

	protected CSBLOper createBL()
	{
		return new CSMtacT1CardBL();
	}
	
	public Object clone()
	{
		return new CSMtacT1CardData(this);
	}
}
