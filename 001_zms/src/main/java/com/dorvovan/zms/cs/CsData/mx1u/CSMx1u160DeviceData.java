/*
 * Holds data for the 160 device model by extending the MxK device data with an Mx1u160DeviceHandle
 * and a model-specific business-logic object. It adds no attributes, so createAllAttributes and
 * extractFromAttrList do the superclass work and then run the standard helpers over an empty type
 * table.
 */
package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mx1u160DeviceHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxKDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mx1u.CSMx1u160DeviceBL;

import java.util.Hashtable;

public class CSMx1u160DeviceData
	extends CSMxKDeviceData
{
	static final long serialVersionUID = -2967519060206200705L;

	/**
	 * A public static final int is inlined into the classes that read it, so changing 16 requires
	 * recompiling them.
	 */
	public static final int NUM_SLOTS = 16;

	// Attributes specific to this class are additive.  They don't add any attributes.
	public static final transient int NUM_ATTRIBUTES = 0;

	private static Hashtable attrTypeHash = null;


	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.00f);


	}



	/* Constructors
	 ====================================================
	 */

	public CSMx1u160DeviceData() {
		super(new Mx1u160DeviceHandle(), NUM_ATTRIBUTES);
	}


	public CSMx1u160DeviceData(Mx1u160DeviceHandle csmhandle) {
		super(csmhandle, NUM_ATTRIBUTES);
	}
	

	public CSMx1u160DeviceData(final CSMx1u160DeviceData other) {
		super(other);
	}


	protected void init() {
		super.init();
	}


	/*	 Attributes methods
	 ========================================================*/
	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}


	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, clearAttrList);
		// Runs after the superclass extraction with false, whatever clearAttrList the caller
		// passed.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}


	protected CSBLOper createBL() {
		return new CSMx1u160DeviceBL();
	}


	public Object clone() {
		return new CSMx1u160DeviceData(this);
	}
}
