/*
 * Ties a PhysicalAlarmClearHandle to the alarm clear data in FSAlarmClearData; each constructor
 * passes the superclass a handle and an attribute count of zero, adding no fields.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.PhysicalAlarmClearHandle;

    public class FSPhysicalAlarmClearData extends FSAlarmClearData {

    static final long serialVersionUID = -972225593891738772L;
    private static final transient int NUM_ATTRIBUTES = 0; // change for each instance variable!

    public FSPhysicalAlarmClearData() {
        super(new PhysicalAlarmClearHandle(), NUM_ATTRIBUTES);
    }

    public FSPhysicalAlarmClearData(PhysicalAlarmClearHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
}
