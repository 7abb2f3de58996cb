/*
 * Links a RegionAlarmEventHandle to FSAlarmEventData; both constructors forward a new or
 * caller-given handle plus an attribute count of zero, as no fields are declared here.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.RegionAlarmEventHandle;

/**
 * FS Region Alarm Event Data Implementation
 */
public class FSRegionAlarmEventData extends FSAlarmEventData {
    static final long serialVersionUID = -8689069905655936385L;
    private static final transient int NUM_ATTRIBUTES = 0;

    public FSRegionAlarmEventData() {
        super(new RegionAlarmEventHandle(), NUM_ATTRIBUTES);
    }

    public FSRegionAlarmEventData(RegionAlarmEventHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
}
