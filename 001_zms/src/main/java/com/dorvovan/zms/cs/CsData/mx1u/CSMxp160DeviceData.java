/*
 * Binds CSMxKDeviceData to an Mxp160DeviceHandle and a CSMxp160DeviceBL business-logic object.
 * Attribute creation and extraction are inherited unchanged, since this class declares no
 * attributes and overrides neither method.
 */
package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mxp160DeviceHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxKDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mx1u.CSMxp160DeviceBL;

public class CSMxp160DeviceData extends CSMxKDeviceData {

	private static final long serialVersionUID = 6718012160630666931L;
	/**
	 * Zero, passed to the superclass by both handle constructors, so this class adds no attributes
	 * of its own.
	 */
	public static final transient int NUM_ATTRIBUTES = 0;

	/** Constructs a device object with default handle */
	public CSMxp160DeviceData() {
		super(new Mxp160DeviceHandle(), NUM_ATTRIBUTES);		
	}
		
	/** Constructs a device object with specified handle */
	public CSMxp160DeviceData(Mxp160DeviceHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSMxp160DeviceData(CSMxp160DeviceData aClone) {
		super(aClone);
	}
	
	@Override
	protected CSBLOper createBL() {
		return new CSMxp160DeviceBL();
	}
	
	public Object clone() {
		// Copies through the copy constructor, so the result keeps this exact class rather than
		// the superclass type.
		return (new CSMxp160DeviceData(this));
	}
}
