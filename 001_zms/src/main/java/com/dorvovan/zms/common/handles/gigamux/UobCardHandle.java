package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

/**
 * UOB card handle of type "Uob_Card".
 */
public class UobCardHandle extends GigaMuxCardHandle {

    public UobCardHandle() {
        this(null, 0, 0);
    }

    /**
     * Uses location 1 when none is given.
     */
    public UobCardHandle(ShelfHandle parent, int groupId, int id) {
        this("Uob_Card", groupId, id, 1, parent);
    }

    public UobCardHandle(ShelfHandle parent, int groupId, int id, int location) {
        super("Uob_Card", groupId, id, location, parent);
    }

    protected UobCardHandle(String type, int groupId, int cardId, int location, ShelfHandle parent) {
        super(type, groupId, cardId, location, parent);
    }

    public UobCardHandle(UobCardHandle handle) {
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
        return new UobCardHandle(this);
    }
}
