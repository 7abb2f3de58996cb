/*
 * Device handle of type GM6400_Device under a region; createData supplies a GM6400-specific
 * CSGM6400DeviceData built from this handle.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400DeviceData;

/**
 * GM6400 Device object.
 * 
 * @see DeviceHandle
 */
public class GM6400DeviceHandle extends DeviceHandle {
    /**
     * Changing this value makes objects serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 26L;

    public GM6400DeviceHandle() {
        // Produces a null region, group 0 and device id 0.
        this(null, 0, 0);
    }

    public GM6400DeviceHandle(RegionHandle parentHandle, int groupId, int deviceId) {
        super("GM6400_Device", groupId, deviceId, parentHandle);
    }

    public GM6400DeviceHandle(GM6400DeviceHandle handle) {
        super(handle);
    }

    public CSDeviceData createData() {
        return new CSGM6400DeviceData(this);
    }

    public Object clone() {
        return new GM6400DeviceHandle(this);
    }

    public void setParentHandle(RegionHandle handle) {
        this.parent = handle;
    }

}
