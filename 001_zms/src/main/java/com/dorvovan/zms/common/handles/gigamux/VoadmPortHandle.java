package com.dorvovan.zms.common.handles.gigamux;

/**
 * Port handle of type "Voadm_Port" that belongs to a VOADM card.
 */
public class VoadmPortHandle extends GigaMuxPortHandle {

    public VoadmPortHandle() {
        this(null, 0, 0);
    }

    public VoadmPortHandle(VoadmCardHandle parent, int groupId, int id) {
        super("Voadm_Port", groupId, id, parent);
    }

    public VoadmPortHandle(VoadmPortHandle handle) {
        super(handle);
    }

    public Object clone() {
        return new VoadmPortHandle(this);
    }
}
