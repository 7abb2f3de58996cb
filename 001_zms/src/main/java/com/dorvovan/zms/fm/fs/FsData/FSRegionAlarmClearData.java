/*
 * Links a RegionAlarmClearHandle to FSAlarmClearData; both constructors forward a new or
 * caller-given handle plus an attribute count of zero, as no fields are declared here.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.RegionAlarmClearHandle;

/**
 * FS Region Alarm Clear Data Implementation
 */
public class FSRegionAlarmClearData extends FSAlarmClearData {
    static final long serialVersionUID = 6508692475918073174L;
    private static final transient int NUM_ATTRIBUTES = 0;

    public FSRegionAlarmClearData() {
        super(new RegionAlarmClearHandle(), NUM_ATTRIBUTES);
    }

    public FSRegionAlarmClearData(RegionAlarmClearHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
}
