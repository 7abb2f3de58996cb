package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.Mx4GponCardHandle;

/**
 * GPON card data with no attributes of its own; everything comes from CSMxKCardData.
 */
public class CSMx4GponCardData extends CSMxKCardData
{
	public static final transient int NUM_ATTRIBUTES = 0;

	/**
	 * Create an MXk Gpon Card object.
	 */
	public CSMx4GponCardData()
	{
		// Zero extra attributes, on a fresh Mx4GponCardHandle.
		super(new Mx4GponCardHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Create an MXk GPON Card object.
	 * 
	 * @param handle
	 */
	public CSMx4GponCardData(Mx4GponCardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Create an MXk GPON Card object, copying fields from "that".
	 * 
	 * @param that
	 */
	public CSMx4GponCardData(CSMx4GponCardData that)
	{
		super(that);
	}

	/**
	 * Return an identical copy of "this".
	 */
	public Object clone()
	{
		return new CSMx4GponCardData(this);
	}
}
