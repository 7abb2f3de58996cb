/*
 * Identifies an AAL2 VCL ATM endpoint under an ATMLogicalHandle, handing the type
 * "Aal2Vcl_AtmEndPoint", the group, the id and the parent to VclAtmEndPointHandle.
 */
package com.dorvovan.zms.common.handles;

public class Aal2VclAtmEndPointHandle extends VclAtmEndPointHandle {
	static final long serialVersionUID = 2137794823719993115L;

	public Aal2VclAtmEndPointHandle(){
		this(null, 0, 0);
	}
	
    public Aal2VclAtmEndPointHandle(ATMLogicalHandle parent, int group, int id) {
    	super("Aal2Vcl_AtmEndPoint", group, id, parent);
    }

    public Aal2VclAtmEndPointHandle(Aal2VclAtmEndPointHandle handle) {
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
    	return new Aal2VclAtmEndPointHandle(this);
    }

}
