/*
 * Port handle of type Mux_Port whose constructors take a MuxCardHandle as parent; clone goes
 * through the copy constructor.
 */
package com.dorvovan.zms.common.handles.gigamux;

public class MuxPortHandle extends GigaMuxPortHandle {

    public MuxPortHandle() {
        this(null, 0, 0);
    }
    
    public MuxPortHandle(MuxCardHandle parent, int groupId, int id) {
        super("Mux_Port", groupId, id, parent);
    }
    
    public MuxPortHandle(MuxPortHandle handle) {
        super(handle);
    }
    
    public Object clone() {
        return new MuxPortHandle(this);
    }

    public void setParentHandle(MuxCardHandle handle) {
        parent = handle;
        // Stores the card and then passes it to setLevel.
        setLevel(parent);
    }

}
