package com.dorvovan.zms.common.handles;

/**
 * the Class used to represent the GPON ONT Physical object
 * 
 *
 */
public class GponOnuPhysicalHandle extends PhysicalHandle {
	
	public GponOnuPhysicalHandle() {
		this(null, 0, 0);
	}
	
	/**
	 * An ONU's parent is an OLT physical handle, not a card.
	 */
	public GponOnuPhysicalHandle(GponOltPhysicalHandle parentHandle, int groupId, int id) {
		super("GponOnu_Physical", groupId, id, parentHandle);
	}
	
	public GponOnuPhysicalHandle(GponOnuPhysicalHandle h) {
		super(h);
	}
    
	/**
	 * Sets the parent handle for the physical handle.
	 * 
	 * @param parentHandle GponOltPhysicalHandle - the handle for the parent OLT.
     *
	 */
	public void setParentHandle(GponOltPhysicalHandle parentHandle) {
		// The level must be recomputed after the parent changes, so setLevel follows the
		// assignment.
		this.parent = parentHandle;
        setLevel(this.parent);
	}
	
    public Object clone() {
        return new GponOnuPhysicalHandle(this);
    }

}
