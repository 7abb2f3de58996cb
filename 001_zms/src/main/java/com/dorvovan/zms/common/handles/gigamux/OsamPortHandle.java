package com.dorvovan.zms.common.handles.gigamux;

/**
 * Port handle of type "Osam_Port" that belongs to an OSAM card.
 */
public class OsamPortHandle extends GigaMuxPortHandle {

    public OsamPortHandle() {
        this(null, 0, 0);
    }

    public OsamPortHandle(OsamCardHandle parent, int groupId, int id) {
        super("Osam_Port", groupId, id, parent);
    }

    public OsamPortHandle(OsamPortHandle handle) {
        super(handle);
    }

    public Object clone() {
        return new OsamPortHandle(this);
    }
}
