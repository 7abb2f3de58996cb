/*
 * Handle for one "Mx1uP280_Device" device in a region, located by group and device id;
 * MxKDeviceHandle keeps its state, and createData pairs it with a CSMx1uP280DeviceData built from
 * this handle.
 */
package com.dorvovan.zms.common.handles.mx1u;

import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mxk.MxKDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1uP280DeviceData;

public class Mx1uP280DeviceHandle extends MxKDeviceHandle {

	private static final long serialVersionUID = 7980950556015450640L;

	public Mx1uP280DeviceHandle(){
        // Gives a handle with no parent region and group and device ids of 0.
        this(null, 0, 0);
    }
    
    public Mx1uP280DeviceHandle(RegionHandle parentHandle, int groupId, int deviceId) {
		super("Mx1uP280_Device", parentHandle, groupId, deviceId);
	}
    
    public Mx1uP280DeviceHandle(Mx1uP280DeviceHandle handle){
        super(handle);
    }
	
    @Override
    public Object clone() {
        // Copies through the copy constructor, not Object.clone, so the result is exactly this
        // class.
        return new Mx1uP280DeviceHandle(this);
    }
    
    @Override
    public CSDeviceData createData() {
        return new CSMx1uP280DeviceData(this);
    }
}
