package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.LogicalAlarmStateHandle;

/**
 * Logical FS Alarm State Data
 */
public class FSLogicalAlarmStateData extends FSAlarmStateData {

    static final long serialVersionUID = 5635499183239638268L;
    /**
     * Count of attributes this subclass adds over its parent; it goes to the parent constructor
     * and must match the fields declared here.
     */
    private static final transient int NUM_ATTRIBUTES = 0; // update this with each addition

    /**
     * Default constructor.
     */
    public FSLogicalAlarmStateData() {
        // Each default instance gets its own new state handle rather than a shared one.
        super(new LogicalAlarmStateHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructor that takes a handle.
     * 
     * @param handle
     *            Logical Alarm State Handle
     */
    public FSLogicalAlarmStateData(LogicalAlarmStateHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
}
