/*
 * Handle for one "Mx1u280_Device" device in a region, located by group and device id;
 * MxKDeviceHandle holds its state, and createData pairs it with a CSMx1u280DeviceData built from
 * this handle.
 */
package com.dorvovan.zms.common.handles.mx1u;

import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mxk.MxKDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1u280DeviceData;

public class Mx1u280DeviceHandle extends MxKDeviceHandle {
	private static final long serialVersionUID = -7480669695069754218L;

    public Mx1u280DeviceHandle(){
        // Gives a handle with no parent region and group and device ids of 0.
        this(null, 0, 0);
    }
    
    public Mx1u280DeviceHandle(RegionHandle parentHandle, int groupId, int deviceId) {
        super("Mx1u280_Device", parentHandle, groupId, deviceId);
    }
    
    public Mx1u280DeviceHandle(Mx1u280DeviceHandle handle){
        super(handle);
    }
    
    @Override
    public Object clone() {
        // Copies through the copy constructor rather than Object.clone, so the copy is exactly
        // this class.
        return new Mx1u280DeviceHandle(this);
    }

    @Override
    public CSDeviceData createData() {
        return new CSMx1u280DeviceData(this);
    }
}
