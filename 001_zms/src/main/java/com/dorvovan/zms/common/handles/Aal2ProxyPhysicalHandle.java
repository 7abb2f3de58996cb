/*
 * Identifies an "Aal2Proxy_Physical" physical entity on a CardHandle by group and id, passing both
 * numbers and the parent to PhysicalHandle.
 */
package com.dorvovan.zms.common.handles;

public class Aal2ProxyPhysicalHandle extends PhysicalHandle {


    public Aal2ProxyPhysicalHandle() {
        this(null, 0, 0);
    }

    public Aal2ProxyPhysicalHandle(CardHandle parent, int groupId, int id) {
        super("Aal2Proxy_Physical", groupId, id, parent);
    }

    public Aal2ProxyPhysicalHandle(Aal2ProxyPhysicalHandle handle) {
    	super(handle);
    }

    public void setParentHandle(CardHandle parent) {
        this.parent = parent;
        setLevel(this.parent);
    }
    
    /**
     * Copies through the copy constructor, so the result is an Aal2ProxyPhysicalHandle.
     */
    public Object clone() {
    	return new Aal2ProxyPhysicalHandle(this);
    }


}
