package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxDeviceData;

/**
 *
 * File:     gigamux/GigaMuxDeviceHandle.java<br>
 * Desc:     Handle for GigaMux devices.<br>
 *
 ***************************************************************************
 */
public class GigaMuxDeviceHandle extends DeviceHandle {

    /**
     * Creates a GigaMux device handle.
     */
    public GigaMuxDeviceHandle() {
        // Delegates with a null region, group 0 and device ID 0.
        this(null, 0, 0);
    }

    /**
     * Creates a GigaMux device handle.
     *
     * @param region
     * @param groupId
     * @param deviceId
     */
    public GigaMuxDeviceHandle(RegionHandle region, int groupId, int deviceId) {
        // The type string "GigaMux_Device" identifies this handle kind.
        super("GigaMux_Device", groupId, deviceId, region);
    }

    /**
     * Copy constructor.
     *
     * @param handle The device handle to copy.
     */
    public GigaMuxDeviceHandle(GigaMuxDeviceHandle handle) {
        super(handle);
    }

    /**
     *  Creates a CS data bean from the handle.
     */
    public CSDeviceData createData() {
      // The data bean is built from this handle.
      return new CSGigaMuxDeviceData(this);
    }

    /**
     * Clones without having to use reflection.
     *
     * @return The cloned object.
     */
    public Object clone() {
        return new GigaMuxDeviceHandle(this);
    }

    /**
     * Set the parent handle.
     *
     * @param region The parent handle.
     */
    public void setParentHandle(RegionHandle region) {
      // Accepts only a RegionHandle, so the parent of a device is always a region when set through
      // this method.
      parent = region;
    }
}
