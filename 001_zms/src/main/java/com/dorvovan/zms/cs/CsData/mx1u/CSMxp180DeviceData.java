/*
 * Binds CSMxKDeviceData to an Mxp180DeviceHandle and a CSMxp180DeviceBL business-logic object.
 * Attribute creation and extraction are inherited unchanged, since this class declares no
 * attributes and overrides neither method.
 */
package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mxp180DeviceHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxKDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mx1u.CSMxp180DeviceBL;

public class CSMxp180DeviceData extends CSMxKDeviceData {

	private static final long serialVersionUID = 6718012180630666931L;
	/**
	 * Zero, passed to the superclass by both handle constructors, so this class adds no attributes
	 * of its own.
	 */
	public static final transient int NUM_ATTRIBUTES = 0;

	/** Constructs a device object with default handle */
	public CSMxp180DeviceData() {
		super(new Mxp180DeviceHandle(), NUM_ATTRIBUTES);		
	}
		
	/** Constructs a device object with specified handle */
	public CSMxp180DeviceData(Mxp180DeviceHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSMxp180DeviceData(CSMxp180DeviceData aClone) {
		super(aClone);
	}
	
	@Override
	protected CSBLOper createBL() {
		// Returns a new business-logic object on every call; only its type differs from the
		// sibling Mxp device classes.
		return new CSMxp180DeviceBL();
	}
	
	public Object clone() {
		return (new CSMxp180DeviceData(this));
	}
}
