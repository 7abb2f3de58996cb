/*
 * Names an OC12 SONET physical entity of type "SonetOc12_Physical" under any CardHandle, on top of
 * SonetPhysicalHandle.
 */
package com.dorvovan.zms.common.handles;

public class SonetOc12PhysicalHandle extends SonetPhysicalHandle {

    //constructors
    public SonetOc12PhysicalHandle() {
        this(null, 0, 0);
    }

    public SonetOc12PhysicalHandle(CardHandle parent, int groupId, int id) {
        super("SonetOc12_Physical", groupId, id, parent);
    }

    // copy constructor
    public SonetOc12PhysicalHandle(SonetOc12PhysicalHandle handle)
    {
        super( handle );
    }

    public Object clone()
    {
        return new SonetOc12PhysicalHandle( this );
    }

    public void setParentHandle(CardHandle handle) {
        // The parent is set first, because setLevel then recomputes the level from it.
        this.parent = handle;
        setLevel(this.parent);

    }

}
