package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.Mx20ActiveEthCardHandle;

/**
 * Active Ethernet card data with no attributes of its own; everything comes from CSMxKCardData.
 */
public class CSMx20ActiveEthCardData extends CSMxKCardData
{
	public static final transient int NUM_ATTRIBUTES = 0;

	/**
	 * Create an MX20 Active Ethernet Card object.
	 */
	public CSMx20ActiveEthCardData()
	{
		// Zero extra attributes, on a fresh Mx20ActiveEthCardHandle.
		super(new Mx20ActiveEthCardHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Create an MX20 Active Ethernet Card object.
	 * 
	 * @param handle
	 */
	public CSMx20ActiveEthCardData(Mx20ActiveEthCardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Create an MX20 Active Ethernet Card object, copying fields from "that".
	 * 
	 * @param that
	 */
	public CSMx20ActiveEthCardData(CSMx20ActiveEthCardData that)
	{
		super(that);
	}

	/**
	 * Return an identical copy of "this".
	 */
	public Object clone()
	{
		// Uses the copy constructor so the clone keeps this subtype.
		return new CSMx20ActiveEthCardData(this);
	}
}
