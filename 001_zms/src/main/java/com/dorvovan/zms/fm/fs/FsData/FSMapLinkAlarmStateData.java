package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.MapLinkAlarmStateHandle;

/**
 * FSMapLinkAlarmStateData defines the library version of a map link alarm state.
 */
public class FSMapLinkAlarmStateData extends FSAlarmStateData {

    static final long serialVersionUID = -4945795095019869343L;
    /**
     * Added attribute count handed to the parent constructor; keep it equal to the number of
     * instance fields here.
     */
    private static final transient int NUM_ATTRIBUTES = 0; // change for each new instance variable

    /**
     * Builds a new map link state handle for each default instance.
     */
    public FSMapLinkAlarmStateData() {
        super(new MapLinkAlarmStateHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructor taking a handle.
     */
    public FSMapLinkAlarmStateData(MapLinkAlarmStateHandle handle) {
        super(handle, NUM_ATTRIBUTES);

    }
}
