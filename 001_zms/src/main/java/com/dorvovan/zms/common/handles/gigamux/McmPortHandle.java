/*
 * Port handle of type Mcm_Port whose constructors take an McmCardHandle as parent; clone goes
 * through the copy constructor.
 */
package com.dorvovan.zms.common.handles.gigamux;

public class McmPortHandle extends GigaMuxPortHandle {

    public McmPortHandle() {
        this(null, 0, 0);
    }
    
    public McmPortHandle(McmCardHandle parent, int groupId, int id) {
        super("Mcm_Port", groupId, id, parent);
    }
    
    public McmPortHandle(McmPortHandle handle) {
        super(handle);
    }
    
    public Object clone() {
        return new McmPortHandle(this);
    }

    public void setParentHandle(MuxCardHandle handle) {
        // Stores the card and then passes it to setLevel.
        parent = handle;
        setLevel(parent);
    }

}
