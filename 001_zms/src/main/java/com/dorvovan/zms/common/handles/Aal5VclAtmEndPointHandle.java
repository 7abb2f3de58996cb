/*
 * Identifies an AAL5 VCL ATM endpoint under an ATMLogicalHandle, handing the type
 * "Aal5Vcl_AtmEndPoint", the group, the id and the parent to VclAtmEndPointHandle.
 */
package com.dorvovan.zms.common.handles;

public class Aal5VclAtmEndPointHandle extends VclAtmEndPointHandle {
	static final long serialVersionUID = -5112014083376724617L;

	public Aal5VclAtmEndPointHandle(){
		this(null, 0, 0);
	}
	
    public Aal5VclAtmEndPointHandle(ATMLogicalHandle parent, int group, int id) {
    	super("Aal5Vcl_AtmEndPoint", group, id, parent);
    }

    public Aal5VclAtmEndPointHandle(Aal5VclAtmEndPointHandle handle) {
    	super(handle);
    }

    /**
     * Narrows the parent to ATMLogicalHandle and applies setLevel after assigning it.
     */
    public void setParentHandle(ATMLogicalHandle parent) {
        this.parent = parent;
        setLevel(this.parent);
    }
    
    
    public Object clone() {
    	return new Aal5VclAtmEndPointHandle(this);
    }

}
