package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

/**
 * OSC card handle of type "Osc_Card".
 */
public class OscCardHandle extends GigaMuxCardHandle {

    public OscCardHandle() {
        this(null, 0, 0);
    }

    /**
     * Uses location 1 when none is given.
     */
    public OscCardHandle(ShelfHandle parent, int groupId, int id) {
        this("Osc_Card", groupId, id, 1, parent);
    }

    public OscCardHandle(ShelfHandle parent, int groupId, int id, int location) {
        super("Osc_Card", groupId, id, location, parent);
    }

    protected OscCardHandle(String type, int groupId, int cardId, int location, ShelfHandle parent) {
        super(type, groupId, cardId, location, parent);
    }

    public OscCardHandle(OscCardHandle handle) {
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
        return new OscCardHandle(this);
    }
}
