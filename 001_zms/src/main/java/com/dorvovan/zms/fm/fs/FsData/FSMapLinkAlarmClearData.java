/*
 * Binds a MapLinkAlarmClearHandle to the alarm clear data kept by FSAlarmClearData; both
 * constructors hand the superclass a handle and an attribute count of zero.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.MapLinkAlarmClearHandle;

public class FSMapLinkAlarmClearData extends FSAlarmClearData {

    static final long serialVersionUID = -972225593891738772L;
    private static final transient int NUM_ATTRIBUTES = 0; // increment for each instance variable

    /**
     * Builds a new map link handle, so callers need not supply one.
     */
    public FSMapLinkAlarmClearData() {
        super(new MapLinkAlarmClearHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructor taking a handle.
     */
    public FSMapLinkAlarmClearData(MapLinkAlarmClearHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
}
