/*
 * Device alarm-state data with only the inherited counters (count 0, so attrList gets 19 slots);
 * the no-argument constructor supplies a new DeviceAlarmStateHandle.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.DeviceAlarmStateHandle;

public class FSDeviceAlarmStateData extends FSAlarmStateData {

    static final long serialVersionUID = 2726638739917505825L;
    private static final transient int NUM_ATTRIBUTES = 0;

    public FSDeviceAlarmStateData() {
        super(new DeviceAlarmStateHandle(), NUM_ATTRIBUTES);
    }

    public FSDeviceAlarmStateData(DeviceAlarmStateHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

}
