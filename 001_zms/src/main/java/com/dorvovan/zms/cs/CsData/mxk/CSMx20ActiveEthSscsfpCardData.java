package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.Mx20ActiveEthSscsfpCardHandle;

/**
 * Active Ethernet card data for the Sscsfp variant, with no attributes of its own; everything
 * comes from CSMxKCardData.
 */
public class CSMx20ActiveEthSscsfpCardData extends CSMxKCardData
{
	public static final transient int NUM_ATTRIBUTES = 0;

	/**
	 * Create an MX20 Active Ethernet Card object.
	 */
	public CSMx20ActiveEthSscsfpCardData()
	{
		// Zero extra attributes, on a fresh Mx20ActiveEthSscsfpCardHandle.
		super(new Mx20ActiveEthSscsfpCardHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Create an MX20 Active Ethernet Card object.
	 * 
	 * @param handle
	 */
	public CSMx20ActiveEthSscsfpCardData(Mx20ActiveEthSscsfpCardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Create an MX20 Active Ethernet Card object, copying fields from "that".
	 * 
	 * @param that
	 */
	public CSMx20ActiveEthSscsfpCardData(CSMx20ActiveEthSscsfpCardData that)
	{
		super(that);
	}

	/**
	 * Return an identical copy of "this".
	 */
	public Object clone()
	{
		// Uses the copy constructor so the clone keeps this subtype.
		return new CSMx20ActiveEthSscsfpCardData(this);
	}
}
