/*
 * Physical handle of type "FmOnly_Physical" under a card, defaulting to a null card, group 0 and
 * id 0.
 */
package com.dorvovan.zms.common.handles;

public class FmOnlyPhysicalHandle extends PhysicalHandle {
	static final long serialVersionUID = -6790942715639895656L;
    
	public FmOnlyPhysicalHandle() {
		this(null, 0, 0);
	}
	
	public FmOnlyPhysicalHandle(CardHandle parentHandle, int groupId, int id) {
		super("FmOnly_Physical", groupId, id, parentHandle);
	}
	
	public FmOnlyPhysicalHandle(FmOnlyPhysicalHandle h) {
		super(h);
	}
	
	public void setParentHandle(CardHandle parent) {
		// The parent is assigned first so that setLevel works from the new card.
		this.parent = parent;
        setLevel(this.parent);
	}

    public Object clone() {
        return new FmOnlyPhysicalHandle(this);
    }
}
