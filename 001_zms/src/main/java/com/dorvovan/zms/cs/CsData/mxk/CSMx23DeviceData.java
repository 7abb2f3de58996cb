package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.Mx23DeviceHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mxk.CSMx23DeviceBL;

import java.util.Hashtable;

public class CSMx23DeviceData extends CSMxKDeviceData
{
	static final long serialVersionUID = -2967519060206200704L;

	/**
	 * Twenty slots for this chassis.
	 */
	public static final int NUM_SLOTS = 20;

	public static final transient int NUM_ATTRIBUTES = 0;

	private static Hashtable attrTypeHash = null;

	/*
	 * Device-specific attribute types (none beyond the inherited ones)
	 */
	static
	{
		// Empty table with load factor 1.0, so the device-specific create and extract steps find
		// no types and do nothing beyond the inherited attributes.
		attrTypeHash = new Hashtable(0, 1.0F);
	}

	/**
	 * Create an MX23 object.
	 */
	public CSMx23DeviceData()
	{
		super(new Mx23DeviceHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Create an MX23 object.
	 * 
	 * @param handle
	 */
	public CSMx23DeviceData(Mx23DeviceHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Create an MX23 object, copying fields from "that".
	 * 
	 * @param that
	 */
	public CSMx23DeviceData(CSMx23DeviceData that)
	{
		super(that);
	}

	/**
	 * Initialize the inherited attributes.
	 */
	protected void init()
	{
		super.init();
	}

	/**
	 * All attribute values are stored in a hashtable.
	 */
	public void createAllAttributes()
	{
		// The static block always sets the table first, so this guard never fires in the shown
		// code.
		if (attrTypeHash == null)
		{
			init();
		}

		super.createAllAttributes();
		// Runs after the superclass so inherited attributes exist before device-specific ones;
		// with an empty table this adds none.
		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * Update the attributes from the given value map.
	 * 
	 * @param valueHash
	 * @param clearAttrList
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null)
		{
			init();
		}

		super.extractFromAttrList(valueHash, clearAttrList);
		// Passes false rather than clearAttrList, so this second pass never clears what the
		// superclass just extracted.
		stdExtractFromAttrList(valueHash,attrTypeHash, false);
	}
	/**
	 * Create an instance of Mx23's standard business logic.
	 */
	protected CSBLOper createBL()
	{
		return new CSMx23DeviceBL();
	}

	/**
	 * Return an identical copy of "this".
	 */
	public Object clone()
	{
		return new CSMx23DeviceData(this);
	}
}
