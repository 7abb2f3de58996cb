package com.dorvovan.zms.common.handles;

/**
 * Physical handle for a GPON port, keyed by group and id.
 */
public class GponPortPhysicalHandle extends PhysicalHandle {
	
    public GponPortPhysicalHandle() {
        this(null, 0, 0);
    }

    /**
     * The constructor takes an OLT parent, while setParentHandle below accepts an ONU handle.
     */
    public GponPortPhysicalHandle(GponOltPhysicalHandle parent, int group, int id) {
        super("GponPort_Physical", group, id, parent); 
    }

    public GponPortPhysicalHandle(GponPortPhysicalHandle handle) {
        super(handle);
    }

    /**
     * Make a deep copy of the object.
     * 
     * @return a deep copy of the object.
     */
    public Object clone() {
        return new GponPortPhysicalHandle(this);
    }
   
 
    /**
     * Set the parent to the specified GponOnu physical handle and
     * update the level accordingly.
     * @param handle the parent of this object.
     */
    public void setParentHandle(GponOnuPhysicalHandle handle) {
        parent = handle;
        // The parent must be assigned before setLevel, since the level is taken from it.
        this.setLevel(parent);
    }
    

    
}
