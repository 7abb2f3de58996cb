package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.LogicalAlarmClearHandle;

/**
 * Logical FS Alarm Clear Data implementation.
 */
public class FSLogicalAlarmClearData extends FSAlarmClearData {

    static final long serialVersionUID = 1636991733494404008L;
    /**
     * Count of attributes this subclass adds over its parent; it is handed to the parent
     * constructor, so raise it whenever an instance field is added here.
     */
    private static final transient int NUM_ATTRIBUTES = 0; // update this with each addition

    /**
     * Default constructor.
     */
    public FSLogicalAlarmClearData() {
        // A fresh handle is built for each instance, so default objects never share a handle.
        super(new LogicalAlarmClearHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructor that takes a handle.
     * 
     * @param handle
     *            Logical Alarm Clear Handle
     */
    public FSLogicalAlarmClearData(LogicalAlarmClearHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
}
