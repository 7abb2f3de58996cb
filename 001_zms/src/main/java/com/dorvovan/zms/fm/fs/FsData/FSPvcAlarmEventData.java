/*
 * Pairs a PvcAlarmEventHandle with FSAlarmEventData; each constructor passes a new or given handle
 * and an attribute count of zero, matching no added fields.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.PvcAlarmEventHandle;

/**
 * FS PVC Alarm Event Data Implementation
 */
public class FSPvcAlarmEventData extends FSAlarmEventData {
    static final long serialVersionUID = 8751575905799374562L;
    private static final transient int NUM_ATTRIBUTES = 0;

    public FSPvcAlarmEventData() {
        super(new PvcAlarmEventHandle(), NUM_ATTRIBUTES);
    }

    public FSPvcAlarmEventData(PvcAlarmEventHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
}
