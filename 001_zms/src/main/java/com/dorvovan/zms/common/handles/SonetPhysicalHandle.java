/*
 * Abstract base for SONET physical handles. It passes type, group, physical id and card parent to
 * PhysicalHandle, and recomputes the level whenever the parent changes.
 */
package com.dorvovan.zms.common.handles;

public abstract class SonetPhysicalHandle extends PhysicalHandle {
    //constructors

    protected SonetPhysicalHandle(String type, int groupId, int physicalId, CardHandle parent)
    {
        super( type, groupId, physicalId, parent );
    }

    // copy constructor
    public SonetPhysicalHandle(SonetPhysicalHandle handle)
    {
        super( handle );
    }


    public void setParentHandle( CardHandle handle ) {
        super.parent = handle;
        setLevel(super.parent);
    }

    // serial version id
    static final long serialVersionUID = -2455683073737399918L;
}
