/*
 * Carries alarm state data for a physical entity: both constructors pass a
 * PhysicalAlarmStateHandle and the zero attribute count to FSAlarmStateData, and this class adds
 * no fields.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.PhysicalAlarmStateHandle;

public class FSPhysicalAlarmStateData extends FSAlarmStateData {

    static final long serialVersionUID = -4945795095019869343L;
    private static final transient int NUM_ATTRIBUTES = 0; // **change for each instance variable

    /**
     * Constructor
     */
    public FSPhysicalAlarmStateData() {
        // Builds its own handle when the caller supplies none.
        super(new PhysicalAlarmStateHandle(), NUM_ATTRIBUTES);
    }

    /**
     * handle Constructor
     * 
     * @param handle
     *            PhysicalAlarmStateHandle - Handle
     */
    public FSPhysicalAlarmStateData(PhysicalAlarmStateHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
}
