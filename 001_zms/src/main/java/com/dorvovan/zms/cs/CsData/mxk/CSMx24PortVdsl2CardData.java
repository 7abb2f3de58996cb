package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.Mx24PortVdsl2CardHandle;

/**
 * 24-port VDSL2 card data with no attributes of its own and no business logic override.
 */
public class CSMx24PortVdsl2CardData extends CSMxKCardData
{
	public static final transient int NUM_ATTRIBUTES = 0;

	/**
	 * Create an MXk 24 Port VDSL2 Card object.
	 */
	public CSMx24PortVdsl2CardData()
	{
		// Zero extra attributes, on a fresh Mx24PortVdsl2CardHandle.
		super(new Mx24PortVdsl2CardHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Create an MXk 24 Port VDSL2 Card object.
	 * 
	 * @param handle
	 */
	public CSMx24PortVdsl2CardData(Mx24PortVdsl2CardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Create an MXk 24 Port VDSL2 Card object, copying fields from "that".
	 * 
	 * @param that
	 */
	public CSMx24PortVdsl2CardData(CSMx24PortVdsl2CardData that)
	{
		super(that);
	}

	/**
	 * Return an identical copy of "this".
	 */
	public Object clone()
	{
		return new CSMx24PortVdsl2CardData(this);
	}

}
