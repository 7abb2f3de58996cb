package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

/**
 * OCM10GF card handle of type "Ocm10gf_Card".
 */
public class Ocm10gfCardHandle extends GigaMuxCardHandle {

    public Ocm10gfCardHandle() {
        this(null, 0, 0);
    }

    /**
     * Uses location 1 when none is given.
     */
    public Ocm10gfCardHandle(ShelfHandle parent, int groupId, int id) {
        this("Ocm10gf_Card", groupId, id, 1, parent);
    }

    public Ocm10gfCardHandle(ShelfHandle parent, int groupId, int id, int location) {
        super("Ocm10gf_Card", groupId, id, location, parent);
    }

    protected Ocm10gfCardHandle(String type, int groupId, int cardId, int location, ShelfHandle parent) {
        super(type, groupId, cardId, location, parent);
    }

    public Ocm10gfCardHandle(Ocm10gfCardHandle handle) {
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
        return new Ocm10gfCardHandle(this);
    }
}
