package com.dorvovan.zms.common.handles.gigamux;

/**
 * Port handle of type "Upsm_Port" that belongs to a UPSM card.
 */
public class UpsmPortHandle extends GigaMuxPortHandle {

    public UpsmPortHandle() {
        this(null, 0, 0);
    }

    public UpsmPortHandle(UpsmCardHandle parent, int groupId, int id) {
        super("Upsm_Port", groupId, id, parent);
    }

    public UpsmPortHandle(UpsmPortHandle handle) {
        super(handle);
    }

    public Object clone() {
        return new UpsmPortHandle(this);
    }
}
