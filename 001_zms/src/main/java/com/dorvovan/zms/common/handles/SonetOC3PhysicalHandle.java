/*
 * Names an OC3 SONET physical entity of type "SonetOC3_Physical" under an OC3CardHandle, reusing
 * SonetPhysicalHandle for id and level handling.
 */
package com.dorvovan.zms.common.handles;

public class SonetOC3PhysicalHandle extends SonetPhysicalHandle {

    //constructors
    public SonetOC3PhysicalHandle() {
        this(null, 0, 0);
    }

    public SonetOC3PhysicalHandle(OC3CardHandle parent, int groupId, int id) {
        super("SonetOC3_Physical", groupId, id, parent);
    }

    // copy constructor
    public SonetOC3PhysicalHandle(SonetOC3PhysicalHandle handle)
    {
        super( handle );
    }

    public Object clone()
    {
        return new SonetOC3PhysicalHandle( this );
    }

    public void setParentHandle(OC3CardHandle handle) {
        // The parent is assigned before setLevel so that the level is worked out from the new
        // parent.
        this.parent = handle;
        setLevel(this.parent);
    }

    // serial version id
    static final long serialVersionUID = -2785954155030520379L;
}
