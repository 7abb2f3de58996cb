package com.dorvovan.zms.common.handles.gigamux;

/**
 * Port handle of type "Ocm10gf_Port" that belongs to an OCM10GF card.
 */
public class Ocm10gfPortHandle extends GigaMuxPortHandle {

    public Ocm10gfPortHandle() {
        this(null, 0, 0);
    }

    public Ocm10gfPortHandle(Ocm10gfCardHandle parent, int groupId, int id) {
        super("Ocm10gf_Port", groupId, id, parent);
    }

    public Ocm10gfPortHandle(Ocm10gfPortHandle handle) {
        super(handle);
    }

    public Object clone() {
        return new Ocm10gfPortHandle(this);
    }
}
