package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

/**
 * VOADM card handle of type "Voadm_Card".
 */
public class VoadmCardHandle extends GigaMuxCardHandle {

    public VoadmCardHandle() {
        this(null, 0, 0);
    }

    /**
     * Uses location 1 when none is given.
     */
    public VoadmCardHandle(ShelfHandle parent, int groupId, int id) {
        this("Voadm_Card", groupId, id, 1, parent);
    }

    public VoadmCardHandle(ShelfHandle parent, int groupId, int id, int location) {
        super("Voadm_Card", groupId, id, location, parent);
    }

    protected VoadmCardHandle(String type, int groupId, int cardId, int location, ShelfHandle parent) {
        super(type, groupId, cardId, location, parent);
    }

    public VoadmCardHandle(VoadmCardHandle handle) {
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
        return new VoadmCardHandle(this);
    }
}
