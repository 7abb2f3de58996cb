package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

/**
 * OSAM card handle of type "Osam_Card".
 */
public class OsamCardHandle extends GigaMuxCardHandle {

    public OsamCardHandle() {
        this(null, 0, 0);
    }

    /**
     * Uses location 1 when none is given.
     */
    public OsamCardHandle(ShelfHandle parent, int groupId, int id) {
        this("Osam_Card", groupId, id, 1, parent);
    }

    public OsamCardHandle(ShelfHandle parent, int groupId, int id, int location) {
        super("Osam_Card", groupId, id, location, parent);
    }

    protected OsamCardHandle(String type, int groupId, int cardId, int location, ShelfHandle parent) {
        super(type, groupId, cardId, location, parent);
    }

    public OsamCardHandle(OsamCardHandle handle) {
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
        return new OsamCardHandle(this);
    }
}
