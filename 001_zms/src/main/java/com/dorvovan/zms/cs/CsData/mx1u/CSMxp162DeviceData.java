/*
 * Binds CSMxKDeviceData to an Mxp162DeviceHandle and a CSMxp162DeviceBL business-logic object.
 * Attribute creation and extraction are inherited unchanged, since this class declares no
 * attributes and overrides neither method.
 */
package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mxp162DeviceHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxKDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mx1u.CSMxp162DeviceBL;

public class CSMxp162DeviceData extends CSMxKDeviceData {

	private static final long serialVersionUID = 6718016162630666931L;
	/**
	 * Zero, passed to the superclass by both handle constructors, so this class adds no attributes
	 * of its own.
	 */
	public static final transient int NUM_ATTRIBUTES = 0;

	/** Constructs a device object with default handle */
	public CSMxp162DeviceData() {
		super(new Mxp162DeviceHandle(), NUM_ATTRIBUTES);		
	}
		
	/** Constructs a device object with specified handle */
	public CSMxp162DeviceData(Mxp162DeviceHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSMxp162DeviceData(CSMxp162DeviceData aClone) {
		super(aClone);
	}
	
	@Override
	protected CSBLOper createBL() {
		return new CSMxp162DeviceBL();
	}
	
	public Object clone() {
		// Copies through the copy constructor, so the result keeps this exact class rather than
		// the superclass type.
		return (new CSMxp162DeviceData(this));
	}
}
