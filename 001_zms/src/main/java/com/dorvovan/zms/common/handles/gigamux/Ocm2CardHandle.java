package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

/**
 * OCM2 card handle of type "Ocm2_Card".
 */
public class Ocm2CardHandle extends GigaMuxCardHandle {

    public Ocm2CardHandle() {
        this(null, 0, 0);
    }

    /**
     * Uses location 1 when none is given.
     */
    public Ocm2CardHandle(ShelfHandle parent, int groupId, int id) {
        this("Ocm2_Card", groupId, id, 1, parent);
    }

    public Ocm2CardHandle(ShelfHandle parent, int groupId, int id, int location) {
        super("Ocm2_Card", groupId, id, location, parent);
    }

    protected Ocm2CardHandle(String type, int groupId, int cardId, int location, ShelfHandle parent) {
        super(type, groupId, cardId, location, parent);
    }

    public Ocm2CardHandle(Ocm2CardHandle handle) {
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
        return new Ocm2CardHandle(this);
    }
}
