/*
 * Concrete card data for a DS3 card; it adds no attributes to the card base class and pairs the
 * data with a CSDS3CardBL operator.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DS3CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSDS3CardBL;

public class CSDS3CardData extends CSCardData {

	static final long	serialVersionUID		= -439919576922014624L;

	// Constants
	private static final transient int  NUM_ATTRIBUTES = 0;	// no attributes beyond the card base class
	
	/**
	 * Builds a fresh DS3CardHandle when none is given.
	 */
	public CSDS3CardData()
	{
	    super(new DS3CardHandle(), NUM_ATTRIBUTES);
	}
	
	public CSDS3CardData(DS3CardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}
	
	public CSDS3CardData(CSDS3CardData data)
	{
	    super(data);
	}

	/**
	 * Copies through the copy constructor rather than Object.clone.
	 */
	public Object clone()
	{
		return new CSDS3CardData(this);
	}
	
	protected CSBLOper createBL()
	{
	    return new CSDS3CardBL();
	}
	

}
