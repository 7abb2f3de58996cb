/*
 * Connects a SubRegionAlarmStateHandle to FSAlarmStateData; both constructors forward either a
 * fresh or a caller-given handle and an attribute count of zero, since no fields are declared
 * here.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.SubRegionAlarmStateHandle;

/**
 * FS Sub Region Alarm State Data Implementation
 */
public class FSSubRegionAlarmStateData extends FSAlarmStateData {
    static final long serialVersionUID = -46728140158274107L;
    private static final transient int NUM_ATTRIBUTES = 0;

    public FSSubRegionAlarmStateData() {
        super(new SubRegionAlarmStateHandle(), NUM_ATTRIBUTES);
    }

    public FSSubRegionAlarmStateData(SubRegionAlarmStateHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
}
