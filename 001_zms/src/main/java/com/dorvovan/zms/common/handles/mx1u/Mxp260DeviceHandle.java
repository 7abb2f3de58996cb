/*
 * Handle for one "Mxp260_Device" device in a region, located by group and device id;
 * MxKDeviceHandle keeps its state, and createData pairs it with a CSMxp260DeviceData built from
 * this handle.
 */
package com.dorvovan.zms.common.handles.mx1u;

import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mxk.MxKDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMxp260DeviceData;

public class Mxp260DeviceHandle extends MxKDeviceHandle {
    static final long serialVersionUID = -7381151080206200703L;

    public Mxp260DeviceHandle(){
        // No parent region, with group and device ids of 0.
        this(null, 0, 0);
    }
    
    public Mxp260DeviceHandle(RegionHandle parentHandle, int groupId, int deviceId) {
        super("Mxp260_Device", parentHandle, groupId, deviceId);
    }
    
    public Mxp260DeviceHandle(Mxp260DeviceHandle handle){
        super(handle);
    }
    
    @Override
    public Object clone() {
        // Copies through the copy constructor, so the result is exactly this class.
        return new Mxp260DeviceHandle(this);
    }

    @Override
    public CSDeviceData createData() {
        return new CSMxp260DeviceData(this);
    }
}
