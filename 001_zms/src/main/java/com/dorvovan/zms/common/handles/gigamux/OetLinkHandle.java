package com.dorvovan.zms.common.handles.gigamux;

/**
 * Link handle of type "Oet_Link" that belongs to an OET card.
 */
public class OetLinkHandle extends GigaMuxPortHandle {

    public OetLinkHandle() {
        this(null, 0, 0);
    }

    public OetLinkHandle(OetCardHandle parent, int groupId, int id) {
        super("Oet_Link", groupId, id, parent);
    }

    public OetLinkHandle(OetLinkHandle handle) {
        super(handle);
    }

    public Object clone() {
        return new OetLinkHandle(this);
    }
}
