/*
 * Handle for one "Mxp160_Device" device in a region, located by group and device id;
 * MxKDeviceHandle keeps its state, and createData pairs it with a CSMxp160DeviceData built from
 * this handle.
 */
package com.dorvovan.zms.common.handles.mx1u;

import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mxk.MxKDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMxp160DeviceData;

public class Mxp160DeviceHandle extends MxKDeviceHandle {
    static final long serialVersionUID = -7381157080206200703L;

    public Mxp160DeviceHandle(){
        this(null, 0, 0);
    }
    
    public Mxp160DeviceHandle(RegionHandle parentHandle, int groupId, int deviceId) {
        super("Mxp160_Device", parentHandle, groupId, deviceId);
    }
    
    public Mxp160DeviceHandle(Mxp160DeviceHandle handle){
        super(handle);
    }
    
    @Override
    public Object clone() {
        // Copies through the copy constructor, not Object.clone, so the result is exactly this
        // class.
        return new Mxp160DeviceHandle(this);
    }

    @Override
    public CSDeviceData createData() {
        return new CSMxp160DeviceData(this);
    }
}
