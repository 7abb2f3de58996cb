/*
 * Identifies an "Aal5Proxy_Physical" physical entity on a CardHandle by group and id, passing both
 * numbers and the parent to PhysicalHandle.
 */
package com.dorvovan.zms.common.handles;

public class Aal5ProxyPhysicalHandle extends PhysicalHandle {
    public Aal5ProxyPhysicalHandle() {
        this(null, 0, 0);
    }

    public Aal5ProxyPhysicalHandle(CardHandle parent, int groupId, int id) {
        super("Aal5Proxy_Physical", groupId, id, parent);
    }

    public Aal5ProxyPhysicalHandle(Aal5ProxyPhysicalHandle handle) {
    	super(handle);
    }

    public void setParentHandle(CardHandle parent) {
        this.parent = parent;
        setLevel(this.parent);
    }
    
    /**
     * Copies through the copy constructor, so the result is an Aal5ProxyPhysicalHandle.
     */
    public Object clone() {
    	return new Aal5ProxyPhysicalHandle(this);
    }

}
