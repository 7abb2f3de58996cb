package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.Mx8GponCardHandle;

/**
 * GPON card data with no attributes of its own; everything comes from CSMxKCardData.
 */
public class CSMx8GponCardData extends CSMxKCardData
{
	public static final transient int NUM_ATTRIBUTES = 0;

	/**
	 * Create an MXk Gpon Card object.
	 */
	public CSMx8GponCardData()
	{
		// Zero extra attributes, on a fresh Mx8GponCardHandle.
		super(new Mx8GponCardHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Create an MXk GPON Card object.
	 * 
	 * @param handle
	 */
	public CSMx8GponCardData(Mx8GponCardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Create an MXk GPON Card object, copying fields from "that".
	 * 
	 * @param that
	 */
	public CSMx8GponCardData(CSMx8GponCardData that)
	{
		super(that);
	}

	/**
	 * Return an identical copy of "this".
	 */
	public Object clone()
	{
		return new CSMx8GponCardData(this);
	}
}
