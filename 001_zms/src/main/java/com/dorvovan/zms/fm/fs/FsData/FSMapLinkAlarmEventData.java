package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.MapLinkAlarmEventHandle;

/**
 * FSMapLinkAlarmEventData defines the library version of a map link alarm event.
 */
public class FSMapLinkAlarmEventData extends FSAlarmEventData {

    static final long serialVersionUID = -2453074494351693107L;
    /**
     * Added attribute count passed to the parent constructor; it stays zero while this class
     * declares no instance fields.
     */
    private static final transient int NUM_ATTRIBUTES = 0;

    /**
     * Builds a new map link event handle for each default instance.
     */
    public FSMapLinkAlarmEventData() {
        super(new MapLinkAlarmEventHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructor taking a handle.
     * 
     * @param handle
     *            MapLinkAlarmEventHandle - Handle
     */
    public FSMapLinkAlarmEventData(MapLinkAlarmEventHandle handle) {
        // The given handle is passed on unchanged; no type beyond the declared parameter is
        // checked.
        super(handle, NUM_ATTRIBUTES);

    }
}
