/*
 * Port handle of type Mcmesc_Port whose constructors take an McmescCardHandle as parent; clone
 * goes through the copy constructor.
 */
package com.dorvovan.zms.common.handles.gigamux;

public class McmescPortHandle extends GigaMuxPortHandle {

    public McmescPortHandle() {
        this(null, 0, 0);
    }
    
    public McmescPortHandle(McmescCardHandle parent, int groupId, int id) {
        super("Mcmesc_Port", groupId, id, parent);
    }
    
    public McmescPortHandle(McmescPortHandle handle) {
        super(handle);
    }
    
    public Object clone() {
        return new McmescPortHandle(this);
    }

    public void setParentHandle(McmescCardHandle handle) {
        // Stores the card first, then passes it to setLevel.
        parent = handle;
        setLevel(parent);
    }


}
