package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

/**
 * OCM4G card handle of type "Ocm4g_Card".
 */
public class Ocm4gCardHandle extends GigaMuxCardHandle {

    public Ocm4gCardHandle() {
        this(null, 0, 0);
    }

    /**
     * Uses location 1 when none is given.
     */
    public Ocm4gCardHandle(ShelfHandle parent, int groupId, int id) {
        this("Ocm4g_Card", groupId, id, 1, parent);
    }

    public Ocm4gCardHandle(ShelfHandle parent, int groupId, int id, int location) {
        super("Ocm4g_Card", groupId, id, location, parent);
    }

    protected Ocm4gCardHandle(String type, int groupId, int cardId, int location, ShelfHandle parent) {
        super(type, groupId, cardId, location, parent);
    }

    public Ocm4gCardHandle(Ocm4gCardHandle handle) {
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
        return new Ocm4gCardHandle(this);
    }
}
