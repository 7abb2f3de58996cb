package com.dorvovan.zms.common.handles.gigamux;

/**
 * Port handle of type "Rsm_Port" that belongs to an RSM card.
 */
public class RsmPortHandle extends GigaMuxPortHandle {

    public RsmPortHandle() {
        this(null, 0, 0);
    }

    public RsmPortHandle(RsmCardHandle parent, int groupId, int id) {
        super("Rsm_Port", groupId, id, parent);
    }

    public RsmPortHandle(RsmPortHandle handle) {
        super(handle);
    }

    public Object clone() {
        return new RsmPortHandle(this);
    }
}
