/*
 * Holds data for the 162 device model, extending the MxK device data with an Mx1u162DeviceHandle
 * and the CSMx1u162DeviceBL logic. It adds no attributes; its create and extract methods call the
 * superclass first and then the standard helpers with an empty static table.
 */
package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mx1u162DeviceHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxKDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mx1u.CSMx1u162DeviceBL;

import java.util.Hashtable;

public class CSMx1u162DeviceData
	extends CSMxKDeviceData
{
	static final long serialVersionUID = -2967519060206200705L;

	public static final int NUM_SLOTS = 16;

	// Attributes specific to this class are additive.  They don't add any attributes.
	public static final transient int NUM_ATTRIBUTES = 0;

	private static Hashtable attrTypeHash = null;

	static {
		// Load factor 1.0 and capacity 0 from NUM_ATTRIBUTES give an empty table.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.00f);


	}



	/* Constructors
	 ====================================================
	 */
	public CSMx1u162DeviceData()
	{
		super(new Mx1u162DeviceHandle(), NUM_ATTRIBUTES);
	}

	public CSMx1u162DeviceData(Mx1u162DeviceHandle csmhandle)
	{
		super(csmhandle, NUM_ATTRIBUTES);
	}

	public CSMx1u162DeviceData(final CSMx1u162DeviceData other)
	{
		super(other);
	}


	protected void init()
	{
		super.init();
	}


	/*	 Attributes methods
	 ========================================================*/
	public void createAllAttributes()
	{
		if (attrTypeHash == null) { init(); }

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}


	public void extractFromAttrList(
			Hashtable	valueHash,
			boolean			clearAttrList)
				{
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, clearAttrList);
		// Passes false here regardless of the clearAttrList flag, which goes only to the
		// superclass.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}


	protected CSBLOper createBL()
	{
		return new CSMx1u162DeviceBL();
	}


	public Object clone()
	{
		// Returns a copy made by the copy constructor, typed as Object.
		return new CSMx1u162DeviceData(this);
	}
}
