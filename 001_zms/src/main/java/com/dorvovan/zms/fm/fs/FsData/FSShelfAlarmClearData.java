/*
 * Joins a ShelfAlarmClearHandle to FSAlarmClearData; each constructor forwards a fresh or
 * caller-given handle and an attribute count of zero, because no fields are declared here.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.ShelfAlarmClearHandle;

/**
 * FS Shelf Alarm Clear Data Implementation
 */
public class FSShelfAlarmClearData extends FSAlarmClearData {
    static final long serialVersionUID = -4412848393754892202L;
    private static final transient int NUM_ATTRIBUTES = 0;

    public FSShelfAlarmClearData() {
        super(new ShelfAlarmClearHandle(), NUM_ATTRIBUTES);
    }

    public FSShelfAlarmClearData(ShelfAlarmClearHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
}
