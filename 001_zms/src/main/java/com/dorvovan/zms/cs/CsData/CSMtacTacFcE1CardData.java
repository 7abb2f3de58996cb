/*
 * Data holder for a card kind that defines no attributes beyond CSMtacCardData, so its
 * constructors pass a zero attribute count. Both attribute passes call the superclass first and
 * then the std helper over this class's empty type table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MtacTacFcE1CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMtacTacFcE1CardBL;

import java.util.Hashtable;

public class CSMtacTacFcE1CardData extends CSMtacCardData{
	static final long serialVersionUID = -999172432012198645L;
	public static final transient int NUM_ATTRIBUTES = 0;
	/**
	 * Shared by every instance and never filled here, so the std helpers get no entries from this
	 * class.
	 */
	private static Hashtable attrTypeHash = null;

	static
	{	// Initialize static/common stuff
		attrTypeHash = new Hashtable(0, 1);
	}

	public CSMtacTacFcE1CardData() {
		super(new MtacTacFcE1CardHandle(), NUM_ATTRIBUTES);

	}

	public CSMtacTacFcE1CardData(MtacTacFcE1CardHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSMtacTacFcE1CardData(CSMtacTacFcE1CardData copy){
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
		// initValues is not forwarded; this step always gets false.
		stdExtractFromAttrList(attrList, attrTypeHash, false);
	}

	protected CSBLOper createBL()
	{
		return new CSMtacTacFcE1CardBL();
	}
	
	public Object clone()
	{
		return new CSMtacTacFcE1CardData(this);
	}
}
