/*
 * Joins a ShelfAlarmEventHandle to FSAlarmEventData; each constructor forwards a fresh or
 * caller-given handle and an attribute count of zero, because no fields are declared here.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.ShelfAlarmEventHandle;

/**
 * FS Shelf Alarm Event Data Implementation
 */
public class FSShelfAlarmEventData extends FSAlarmEventData {
    static final long serialVersionUID = 8719623896624041497L;
    private static final transient int NUM_ATTRIBUTES = 0;

    public FSShelfAlarmEventData() {
        super(new ShelfAlarmEventHandle(), NUM_ATTRIBUTES);
    }

    public FSShelfAlarmEventData(ShelfAlarmEventHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
}
