/*
 * Specialises CSDS1ATMPhysicalData for a T1 ATM physical handle, adding no attributes and changing
 * only the handle type, the clone type and the business-logic object.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.T1ATMPhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CST1ATMPhysicalBL;

public class CST1ATMPhysicalData extends CSDS1ATMPhysicalData 
{
	static final long serialVersionUID = -4969906617135136917L;

	/**
	 * Passed to the superclass as this class's own attribute count, since nothing is added here.
	 */
	private static final transient int NUM_ATTRIBUTES = 0;

	public CST1ATMPhysicalData() 
	{
		super(new T1ATMPhysicalHandle(), NUM_ATTRIBUTES);
	}

	public CST1ATMPhysicalData(T1ATMPhysicalHandle phandle) 
	{
		super(phandle, NUM_ATTRIBUTES);
	}

	public CST1ATMPhysicalData(CST1ATMPhysicalData copy) 
	{
		super(copy);
	}

	/**
	 * The copy constructor keeps the copy a CST1ATMPhysicalData rather than its parent type.
	 */
	public Object clone() 
	{
		return new CST1ATMPhysicalData(this);
	}
	
	protected CSBLOper createBL()
	{
		return new CST1ATMPhysicalBL();
	}
}
