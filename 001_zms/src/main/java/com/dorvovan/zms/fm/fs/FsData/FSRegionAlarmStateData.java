/*
 * Links a RegionAlarmStateHandle to FSAlarmStateData; both constructors forward a new or
 * caller-given handle plus an attribute count of zero, as no fields are declared here.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.RegionAlarmStateHandle;

/**
 * FS Region Alarm State Data Implementation
 */
public class FSRegionAlarmStateData extends FSAlarmStateData {
    static final long serialVersionUID = -46728140158274107L;
    private static final transient int NUM_ATTRIBUTES = 0;

    public FSRegionAlarmStateData() {
        super(new RegionAlarmStateHandle(), NUM_ATTRIBUTES);
    }

    public FSRegionAlarmStateData(RegionAlarmStateHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
}
