/*
 * Device alarm-event data that adds no attributes of its own (count 0); the no-argument
 * constructor supplies a new DeviceAlarmEventHandle.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.DeviceAlarmEventHandle;

public class FSDeviceAlarmEventData extends FSAlarmEventData {

	static final long serialVersionUID = 5382031228549435207L;
    private static final transient int NUM_ATTRIBUTES = 0;

	public FSDeviceAlarmEventData() {
		super(new DeviceAlarmEventHandle(), NUM_ATTRIBUTES);
	}

	public FSDeviceAlarmEventData(DeviceAlarmEventHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

}
