/*
 * Handle for one "Mxp180_Device" device in a region, located by group and device id;
 * MxKDeviceHandle keeps its state, and createData pairs it with a CSMxp180DeviceData built from
 * this handle.
 */
package com.dorvovan.zms.common.handles.mx1u;

import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mxk.MxKDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMxp180DeviceData;

public class Mxp180DeviceHandle extends MxKDeviceHandle {
    static final long serialVersionUID = -7381156980206200703L;

    public Mxp180DeviceHandle(){
        this(null, 0, 0);
    }
    
    public Mxp180DeviceHandle(RegionHandle parentHandle, int groupId, int deviceId) {
        super("Mxp180_Device", parentHandle, groupId, deviceId);
    }
    
    public Mxp180DeviceHandle(Mxp180DeviceHandle handle){
        super(handle);
    }
    
    @Override
    public Object clone() {
        // Copies through the copy constructor, not Object.clone, so the result is exactly this
        // class.
        return new Mxp180DeviceHandle(this);
    }

    @Override
    public CSDeviceData createData() {
        return new CSMxp180DeviceData(this);
    }
}
