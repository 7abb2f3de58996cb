/*
 * Holds data for one card kind that adds no attributes beyond CSMtacCardData. Every constructor
 * passes a zero attribute count. Attribute creation and extraction run the superclass step first,
 * then the std helpers over an empty type table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MtacFcE1CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMtacFcE1CardBL;

import java.util.Hashtable;

public class CSMtacFcE1CardData extends CSMtacCardData{

	static final long serialVersionUID = 1903813404149332187L;


	public static final transient int NUM_ATTRIBUTES = 0;
	/**
	 * One table for all instances, created empty by the static block below.
	 */
	private static Hashtable attrTypeHash = null;



	static
	{	// Initialize static/common stuff
		attrTypeHash = new Hashtable(0, 1);
	}

	public CSMtacFcE1CardData() {
		super(new MtacFcE1CardHandle(), NUM_ATTRIBUTES);

	}

	public CSMtacFcE1CardData(MtacFcE1CardHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSMtacFcE1CardData(CSMtacFcE1CardData copy){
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
		// Always passes false here; initValues reaches only the superclass call.
		stdExtractFromAttrList(attrList, attrTypeHash, false);
	}

	protected CSBLOper createBL()
	{
		return new CSMtacFcE1CardBL();
	}
	
	public Object clone()
	{
		return new CSMtacFcE1CardData(this);
	}
}
