package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.Mx4NewGponCardHandle;

/**
 * GPON card data for the Mx4New handle type, with no attributes of its own; everything comes from
 * CSMxKCardData.
 */
public class CSMx4NewGponCardData extends CSMxKCardData
{
	public static final transient int NUM_ATTRIBUTES = 0;

	/**
	 * Create an MXk Gpon Card object.
	 */
	public CSMx4NewGponCardData()
	{
		// Zero extra attributes, on a fresh Mx4NewGponCardHandle.
		super(new Mx4NewGponCardHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Create an MXk GPON Card object.
	 * 
	 * @param handle
	 */
	public CSMx4NewGponCardData(Mx4NewGponCardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Create an MXk GPON Card object, copying fields from "that".
	 * 
	 * @param that
	 */
	public CSMx4NewGponCardData(CSMx4NewGponCardData that)
	{
		super(that);
	}

	/**
	 * Return an identical copy of "this".
	 */
	public Object clone()
	{
		return new CSMx4NewGponCardData(this);
	}
}
