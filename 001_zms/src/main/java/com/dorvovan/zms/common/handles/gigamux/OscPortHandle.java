package com.dorvovan.zms.common.handles.gigamux;

/**
 * Port handle of type "Osc_Port" that belongs to an OSC card.
 */
public class OscPortHandle extends GigaMuxPortHandle {

    public OscPortHandle() {
        this(null, 0, 0);
    }

    public OscPortHandle(OscCardHandle parent, int groupId, int id) {
        super("Osc_Port", groupId, id, parent);
    }

    public OscPortHandle(OscPortHandle handle) {
        super(handle);
    }

    public Object clone() {
        return new OscPortHandle(this);
    }
}
