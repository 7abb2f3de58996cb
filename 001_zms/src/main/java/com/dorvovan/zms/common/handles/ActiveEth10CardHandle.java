/*
 * Identifies an "ActiveEth10_Card" card in a ShelfHandle by group and id, leaving storage to
 * CardHandle; clone uses the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class ActiveEth10CardHandle extends CardHandle {

    public ActiveEth10CardHandle() {
       this(null, 0, 0);
    }

    public ActiveEth10CardHandle(ShelfHandle parent, int groupId, int id) {
        super("ActiveEth10_Card", groupId, id, parent);
    }

    public ActiveEth10CardHandle(ActiveEth10CardHandle handle) {
    	super(handle);
    }

    /**
     * Narrows the parent to ShelfHandle and applies setLevel to it.
     */
    public void setParentHandle(ShelfHandle parent) {
        this.parent = parent;
        setLevel(this.parent);
    }
    
    public Object clone() {
    	return new ActiveEth10CardHandle(this);
    }

}
