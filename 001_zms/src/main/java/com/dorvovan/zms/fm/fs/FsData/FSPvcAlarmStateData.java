/*
 * Pairs a PvcAlarmStateHandle with FSAlarmStateData; each constructor passes a new or given handle
 * and an attribute count of zero, matching no added fields.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.PvcAlarmStateHandle;

/**
 * FS PVC Alarm State Data Implementation
 */
public class FSPvcAlarmStateData extends FSAlarmStateData {
    static final long serialVersionUID = -536885750439989703L;
    private static final transient int NUM_ATTRIBUTES = 0;

    public FSPvcAlarmStateData() {
        super(new PvcAlarmStateHandle(), NUM_ATTRIBUTES);
    }

    public FSPvcAlarmStateData(PvcAlarmStateHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
}
