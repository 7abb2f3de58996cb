package com.dorvovan.zms.common.handles.gigamux;

/**
 * Port handle of type "Oet_Port" that belongs to an OET card.
 */
public class OetPortHandle extends GigaMuxPortHandle {

    public OetPortHandle() {
        this(null, 0, 0);
    }

    public OetPortHandle(OetCardHandle parent, int groupId, int id) {
        super("Oet_Port", groupId, id, parent);
    }

    public OetPortHandle(OetPortHandle handle) {
        super(handle);
    }

    public Object clone() {
        return new OetPortHandle(this);
    }
}
