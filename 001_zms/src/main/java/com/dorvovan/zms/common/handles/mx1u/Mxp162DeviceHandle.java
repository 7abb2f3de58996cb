/*
 * Handle for one "Mxp162_Device" device in a region, located by group and device id;
 * MxKDeviceHandle keeps its state, and createData pairs it with a CSMxp162DeviceData built from
 * this handle.
 */
package com.dorvovan.zms.common.handles.mx1u;

import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mxk.MxKDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMxp162DeviceData;

public class Mxp162DeviceHandle extends MxKDeviceHandle {
    static final long serialVersionUID = -7381153180206200703L;

    public Mxp162DeviceHandle(){
        this(null, 0, 0);
    }
    
    public Mxp162DeviceHandle(RegionHandle parentHandle, int groupId, int deviceId) {
        super("Mxp162_Device", parentHandle, groupId, deviceId);
    }
    
    public Mxp162DeviceHandle(Mxp162DeviceHandle handle){
        super(handle);
    }
    
    @Override
    public Object clone() {
        // Copies through the copy constructor, not Object.clone, so the result is exactly this
        // class.
        return new Mxp162DeviceHandle(this);
    }

    @Override
    public CSDeviceData createData() {
        return new CSMxp162DeviceData(this);
    }
}
