/*
 * Identifies an "Aal2Elcp" logical entity under an Aal2VclAtmEndPointHandle by group and id. The
 * no-argument constructor gives a null parent and zeros.
 */
package com.dorvovan.zms.common.handles;

public class Aal2ElcpHandle extends LogicalHandle {
	static final long serialVersionUID = 5590677029819701216L;

	public Aal2ElcpHandle() {
		this(null, 0, 0);
    }
    
	public Aal2ElcpHandle(Aal2VclAtmEndPointHandle parent, int group, int id) {
		super("Aal2Elcp", group, id, parent);
	}
	
	public Aal2ElcpHandle(Aal2ElcpHandle handle) {
		super(handle);
	}
	
    /**
     * setLevel is applied here but not by the constructor.
     */
    public void setParentHandle(Aal2VclAtmEndPointHandle parent) {
        this.parent = parent;
        setLevel(this.parent);
    }
    
    public Object clone() {
		return new Aal2ElcpHandle(this);
    }
}
