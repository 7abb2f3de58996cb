/*
 * Handle for one "Mxp280_Device" device in a region, located by group and device id;
 * MxKDeviceHandle keeps its state, and createData pairs it with a CSMxp280DeviceData built from
 * this handle.
 */
package com.dorvovan.zms.common.handles.mx1u;

import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mxk.MxKDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMxp280DeviceData;

public class Mxp280DeviceHandle extends MxKDeviceHandle {
    static final long serialVersionUID = -7381152800206200703L;

    public Mxp280DeviceHandle(){
        // No parent region, with group and device ids of 0.
        this(null, 0, 0);
    }
    
    public Mxp280DeviceHandle(RegionHandle parentHandle, int groupId, int deviceId) {
        super("Mxp280_Device", parentHandle, groupId, deviceId);
    }
    
    public Mxp280DeviceHandle(Mxp280DeviceHandle handle){
        super(handle);
    }
    
    @Override
    public Object clone() {
        // Copies through the copy constructor, so the result is exactly this class.
        return new Mxp280DeviceHandle(this);
    }

    @Override
    public CSDeviceData createData() {
        return new CSMxp280DeviceData(this);
    }
}
