package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

/**
 * RSM card handle of type "Rsm_Card".
 */
public class RsmCardHandle extends GigaMuxCardHandle {

    public RsmCardHandle() {
        this(null, 0, 0);
    }

    /**
     * Uses location 1 when none is given.
     */
    public RsmCardHandle(ShelfHandle parent, int groupId, int id) {
        this("Rsm_Card", groupId, id, 1, parent);
    }

    public RsmCardHandle(ShelfHandle parent, int groupId, int id, int location) {
        super("Rsm_Card", groupId, id, location, parent);
    }

    protected RsmCardHandle(String type, int groupId, int cardId, int location, ShelfHandle parent) {
        super(type, groupId, cardId, location, parent);
    }

    public RsmCardHandle(RsmCardHandle handle) {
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
        return new RsmCardHandle(this);
    }
}
