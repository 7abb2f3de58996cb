package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

/**
 * UPSM card handle of type "Upsm_Card".
 */
public class UpsmCardHandle extends GigaMuxCardHandle {

    public UpsmCardHandle() {
        this(null, 0, 0);
    }

    /**
     * Uses location 1 when none is given.
     */
    public UpsmCardHandle(ShelfHandle parent, int groupId, int id) {
        this("Upsm_Card", groupId, id, 1, parent);
    }

    public UpsmCardHandle(ShelfHandle parent, int groupId, int id, int location) {
        super("Upsm_Card", groupId, id, location, parent);
    }

    protected UpsmCardHandle(String type, int groupId, int cardId, int location, ShelfHandle parent) {
        super(type, groupId, cardId, location, parent);
    }

    public UpsmCardHandle(UpsmCardHandle handle) {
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
        return new UpsmCardHandle(this);
    }
}
