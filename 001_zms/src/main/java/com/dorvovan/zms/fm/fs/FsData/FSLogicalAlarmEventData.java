package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.LogicalAlarmEventHandle;

/**
 * Logical FS Alarm Event Data
 */
public class FSLogicalAlarmEventData extends FSAlarmEventData {

    static final long serialVersionUID = -1462255749979380146L;
    /**
     * Count of attributes this subclass adds over its parent; it is passed to the parent
     * constructor and must grow with each new field.
     */
    private static final transient int NUM_ATTRIBUTES = 0; // update this with each addition

    /**
     * Default constructor.
     */
    public FSLogicalAlarmEventData() {
        // Each default instance gets its own new event handle rather than a shared one.
        super(new LogicalAlarmEventHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructor that takes a handle.
     * 
     * @param handle
     *            Logical Alarm Event Handle
     */
    public FSLogicalAlarmEventData(LogicalAlarmEventHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
}
