/*
 * Connects a SubRegionAlarmEventHandle to FSAlarmEventData; both constructors forward either a
 * fresh or a caller-given handle and an attribute count of zero, since no fields are declared
 * here.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.SubRegionAlarmEventHandle;

/**
 * FS Sub Region Alarm Event Data Implementation
 */
public class FSSubRegionAlarmEventData extends FSAlarmEventData {
    static final long serialVersionUID = -8689069905655936385L;
    private static final transient int NUM_ATTRIBUTES = 0;

    public FSSubRegionAlarmEventData() {
        super(new SubRegionAlarmEventHandle(), NUM_ATTRIBUTES);
    }

    public FSSubRegionAlarmEventData(SubRegionAlarmEventHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
}
