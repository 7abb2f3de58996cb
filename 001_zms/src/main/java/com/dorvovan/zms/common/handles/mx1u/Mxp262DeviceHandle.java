/*
 * Handle for one "Mxp262_Device" device in a region, located by group and device id;
 * MxKDeviceHandle keeps its state, and createData pairs it with a CSMxp262DeviceData built from
 * this handle.
 */
package com.dorvovan.zms.common.handles.mx1u;

import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mxk.MxKDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMxp262DeviceData;

public class Mxp262DeviceHandle extends MxKDeviceHandle {
    static final long serialVersionUID = -7381153180206200703L;

    public Mxp262DeviceHandle(){
        this(null, 0, 0);
    }
    
    public Mxp262DeviceHandle(RegionHandle parentHandle, int groupId, int deviceId) {
        super("Mxp262_Device", parentHandle, groupId, deviceId);
    }
    
    public Mxp262DeviceHandle(Mxp262DeviceHandle handle){
        super(handle);
    }
    
    @Override
    public Object clone() {
        // Copies through the copy constructor, not Object.clone, so the result is exactly this
        // class.
        return new Mxp262DeviceHandle(this);
    }

    @Override
    public CSDeviceData createData() {
        return new CSMxp262DeviceData(this);
    }
}
