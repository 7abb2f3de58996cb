/*
 * Pairs a PvcAlarmClearHandle with FSAlarmClearData, passing either a new or a given handle and an
 * attribute count of zero, since no fields are added.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.PvcAlarmClearHandle;

/**
 * FS PVC Alarm Clear Data Implementation
 */
public class FSPvcAlarmClearData extends FSAlarmClearData {
    static final long serialVersionUID = -956634489312123269L;
    private static final transient int NUM_ATTRIBUTES = 0;

    public FSPvcAlarmClearData() {
        super( new PvcAlarmClearHandle(), NUM_ATTRIBUTES );
    }

    public FSPvcAlarmClearData( PvcAlarmClearHandle handle ) {
        super( handle, NUM_ATTRIBUTES );
    }
}
