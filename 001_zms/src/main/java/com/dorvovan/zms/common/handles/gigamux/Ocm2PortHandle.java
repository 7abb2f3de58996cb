package com.dorvovan.zms.common.handles.gigamux;

/**
 * Port handle of type "Ocm2_Port" that belongs to an OCM2 card.
 */
public class Ocm2PortHandle extends GigaMuxPortHandle {

    public Ocm2PortHandle() {
        this(null, 0, 0);
    }

    public Ocm2PortHandle(Ocm2CardHandle parent, int groupId, int id) {
        super("Ocm2_Port", groupId, id, parent);
    }

    public Ocm2PortHandle(Ocm2PortHandle handle) {
        super(handle);
    }

    public Object clone() {
        return new Ocm2PortHandle(this);
    }
}
