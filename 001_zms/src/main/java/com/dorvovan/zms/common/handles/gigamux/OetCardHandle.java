package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

/**
 * OET card handle of type "Oet_Card".
 */
public class OetCardHandle extends GigaMuxCardHandle {

    public OetCardHandle() {
        this(null, 0, 0);
    }

    /**
     * Uses location 1 when none is given.
     */
    public OetCardHandle(ShelfHandle parent, int groupId, int id) {
        this("Oet_Card", groupId, id, 1, parent);
    }

    public OetCardHandle(ShelfHandle parent, int groupId, int id, int location) {
        super("Oet_Card", groupId, id, location, parent);
    }

    protected OetCardHandle(String type, int groupId, int cardId, int location, ShelfHandle parent) {
        super(type, groupId, cardId, location, parent);
    }

    public OetCardHandle(OetCardHandle handle) {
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
        return new OetCardHandle(this);
    }
}
