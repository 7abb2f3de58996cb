/*
 * Identifies an ATMCid logical entity under an Aal2VclAtmEndPointHandle parent by group and id.
 * The no-argument constructor uses a null parent and zeros.
 */
package com.dorvovan.zms.common.handles;

public class ATMCidHandle extends LogicalHandle {
	static final long serialVersionUID = 8607713328931007950L;

    public ATMCidHandle() {
        this(null, 0, 0);
    }
    
    public ATMCidHandle(Aal2VclAtmEndPointHandle parent, int group, int id) {
		super("ATMCid", group, id, parent);
	}

	public ATMCidHandle(ATMCidHandle handle) {
		super(handle);
	}
    
    public void setParentHandle(Aal2VclAtmEndPointHandle parent) {
        this.parent = parent;
        setLevel(this.parent);
    }
    
    /**
     * Returns a new handle built by the copy constructor rather than by Object.clone.
     */
    public Object clone() {
    	return new ATMCidHandle(this);
    }
}
