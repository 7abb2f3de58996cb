/*
 * Handle for one "Mxp261_Device" device in a region, located by group and device id;
 * MxKDeviceHandle keeps its state, and createData pairs it with a CSMxp261DeviceData built from
 * this handle.
 */
package com.dorvovan.zms.common.handles.mx1u;

import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mxk.MxKDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMxp261DeviceData;

public class Mxp261DeviceHandle extends MxKDeviceHandle {
    static final long serialVersionUID = -7381152080206200703L;

    public Mxp261DeviceHandle(){
        this(null, 0, 0);
    }
    
    public Mxp261DeviceHandle(RegionHandle parentHandle, int groupId, int deviceId) {
        super("Mxp261_Device", parentHandle, groupId, deviceId);
    }
    
    public Mxp261DeviceHandle(Mxp261DeviceHandle handle){
        super(handle);
    }
    
    @Override
    public Object clone() {
        // Copies through the copy constructor, not Object.clone, so the result is exactly this
        // class.
        return new Mxp261DeviceHandle(this);
    }

    @Override
    public CSDeviceData createData() {
        return new CSMxp261DeviceData(this);
    }
}
