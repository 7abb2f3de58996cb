package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

/**
 * OCM card handle of type "Ocm_Card".
 */
public class OcmCardHandle extends GigaMuxCardHandle {

    public OcmCardHandle() {
        this(null, 0, 0);
    }

    /**
     * Uses location 1 when none is given.
     */
    public OcmCardHandle(ShelfHandle parent, int groupId, int id) {
        this("Ocm_Card", groupId, id, 1, parent);
    }

    public OcmCardHandle(ShelfHandle parent, int groupId, int id, int location) {
        super("Ocm_Card", groupId, id, location, parent);
    }

    protected OcmCardHandle(String type, int groupId, int cardId, int location, ShelfHandle parent) {
        super(type, groupId, cardId, location, parent);
    }

    public OcmCardHandle(OcmCardHandle handle) {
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
        return new OcmCardHandle(this);
    }
}
