/*
 * Carries alarm event data for a physical entity: both constructors pass a
 * PhysicalAlarmEventHandle and the zero attribute count to FSAlarmEventData, and this class adds
 * no fields.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.PhysicalAlarmEventHandle;

public class FSPhysicalAlarmEventData extends FSAlarmEventData {

    static final long serialVersionUID = -2453074494351693107L;
    private static final transient int NUM_ATTRIBUTES = 0; // **change for each instance variable

    /**
     * Constructor
     */
    public FSPhysicalAlarmEventData() {
        // Builds its own handle when the caller supplies none.
        super(new PhysicalAlarmEventHandle(), NUM_ATTRIBUTES);
    }

    /**
     * handle Constructor
     * 
     * @param handle
     *            PhysicalAlarmEventHandle - Handle
     */
    public FSPhysicalAlarmEventData(PhysicalAlarmEventHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
}
