/*
 * Handle for one "Mxp161_Device" device in a region, located by group and device id;
 * MxKDeviceHandle keeps its state, and createData pairs it with a CSMxp161DeviceData built from
 * this handle.
 */
package com.dorvovan.zms.common.handles.mx1u;

import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mxk.MxKDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMxp161DeviceData;

public class Mxp161DeviceHandle extends MxKDeviceHandle {
    static final long serialVersionUID = -7381152080206200703L;

    public Mxp161DeviceHandle(){
        // No parent region, with group and device ids of 0.
        this(null, 0, 0);
    }
    
    public Mxp161DeviceHandle(RegionHandle parentHandle, int groupId, int deviceId) {
        super("Mxp161_Device", parentHandle, groupId, deviceId);
    }
    
    public Mxp161DeviceHandle(Mxp161DeviceHandle handle){
        super(handle);
    }
    
    @Override
    public Object clone() {
        // Copies through the copy constructor, so the result is exactly this class.
        return new Mxp161DeviceHandle(this);
    }

    @Override
    public CSDeviceData createData() {
        return new CSMxp161DeviceData(this);
    }
}
