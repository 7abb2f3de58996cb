/*
 * Device alarm-clear data that adds no attributes of its own (count 0); the no-argument
 * constructor supplies a new DeviceAlarmClearHandle.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.DeviceAlarmClearHandle;

public class FSDeviceAlarmClearData extends FSAlarmClearData {

	static final long serialVersionUID = 8231461033479982137L;
    private static final transient int NUM_ATTRIBUTES = 0;

	public FSDeviceAlarmClearData() {
		super(new DeviceAlarmClearHandle(), NUM_ATTRIBUTES);
	}

	public FSDeviceAlarmClearData(DeviceAlarmClearHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

}
