package com.dorvovan.zms.common.handles;

/**
 * Physical handle for a port on a GponOnu1U, keyed by group and id.
 */
public class GponPort1UPhysicalHandle extends PhysicalHandle {

    public GponPort1UPhysicalHandle() {
        this(null, 0, 0);
    }

    /**
     * The object type "GponPort1U_Physical" is passed to PhysicalHandle together with the group,
     * id and parent.
     */
    public GponPort1UPhysicalHandle(GponOnu1UPhysicalHandle parent, int group, int id) {
        super("GponPort1U_Physical", group, id, parent); 
    }

    public GponPort1UPhysicalHandle(GponPort1UPhysicalHandle handle) {
        super(handle);
    }

    /**
     * Make a deep copy of the object.
     * 
     * @return a deep copy of the object.
     */
    public Object clone() {
        return new GponPort1UPhysicalHandle(this);
    }
   
 
    /**
     * Set the parent to the specified GponOnu1U physical handle and
     * update the level accordingly.
     * @param handle the parent of this object.
     */
    public void setParentHandle(GponOnu1UPhysicalHandle handle) {
        parent = handle;
        // The level is recomputed from the new parent, so the parent must be assigned first.
        this.setLevel(parent);
    }

}
