package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

/**
 * TAP card handle of type "Tap_Card".
 */
public class TapCardHandle extends GigaMuxCardHandle {

    public TapCardHandle() {
        this(null, 0, 0);
    }

    /**
     * Uses location 1 when none is given.
     */
    public TapCardHandle(ShelfHandle parent, int groupId, int id) {
        this("Tap_Card", groupId, id, 1, parent);
    }

    public TapCardHandle(ShelfHandle parent, int groupId, int id, int location) {
        super("Tap_Card", groupId, id, location, parent);
    }

    protected TapCardHandle(String type, int groupId, int cardId, int location, ShelfHandle parent) {
        super(type, groupId, cardId, location, parent);
    }

    public TapCardHandle(TapCardHandle handle) {
        super(handle);
    }

    /**
     * The level is set again from the new shelf parent.
     */
    public void setParentHandle(ShelfHandle handle) {
        parent = handle;
        setLevel(parent);
    }

    public Object clone() {
        return new TapCardHandle(this);
    }
}
