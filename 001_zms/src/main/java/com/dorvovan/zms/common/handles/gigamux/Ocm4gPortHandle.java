package com.dorvovan.zms.common.handles.gigamux;

/**
 * Port handle of type "Ocm4g_Port" that belongs to an OCM4G card.
 */
public class Ocm4gPortHandle extends GigaMuxPortHandle {

    public Ocm4gPortHandle() {
        this(null, 0, 0);
    }

    public Ocm4gPortHandle(Ocm4gCardHandle parent, int groupId, int id) {
        super("Ocm4g_Port", groupId, id, parent);
    }

    public Ocm4gPortHandle(Ocm4gPortHandle handle) {
        super(handle);
    }

    public Object clone() {
        return new Ocm4gPortHandle(this);
    }
}
