/*
 * Joins a ShelfAlarmStateHandle to FSAlarmStateData; each constructor forwards a fresh or
 * caller-given handle and an attribute count of zero, because no fields are declared here.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.ShelfAlarmStateHandle;

/**
 * FS Shelf Alarm State Data Implementation
 */
public class FSShelfAlarmStateData extends FSAlarmStateData {
    static final long serialVersionUID = 7841759590320041623L;
    private static final transient int NUM_ATTRIBUTES = 0;

    public FSShelfAlarmStateData() {
        super(new ShelfAlarmStateHandle(), NUM_ATTRIBUTES);
    }

    public FSShelfAlarmStateData(ShelfAlarmStateHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
}
