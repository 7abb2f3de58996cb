/*
 * Connects a SubRegionAlarmClearHandle to FSAlarmClearData; both constructors forward either a
 * fresh or a caller-given handle and an attribute count of zero, since no fields are declared
 * here.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.SubRegionAlarmClearHandle;

/**
 * FS Sub Region Alarm Clear Data Implementation
 */
public class FSSubRegionAlarmClearData extends FSAlarmClearData {
    static final long serialVersionUID = 152518018109623466L;
    private static final transient int NUM_ATTRIBUTES = 0;

    public FSSubRegionAlarmClearData() {
        super(new SubRegionAlarmClearHandle(), NUM_ATTRIBUTES);
    }

    public FSSubRegionAlarmClearData(SubRegionAlarmClearHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
}
