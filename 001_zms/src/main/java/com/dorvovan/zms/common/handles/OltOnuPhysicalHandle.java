/*
 * Physical handle of type "OltOnu_Physical" whose parent is an Olt physical handle. The copy
 * constructor backs clone, and setParentHandle assigns the parent and passes it to setLevel.
 */
package com.dorvovan.zms.common.handles;

public class OltOnuPhysicalHandle extends PhysicalHandle {

    public OltOnuPhysicalHandle() {
        this(null, 0, 0);
    }

    public OltOnuPhysicalHandle(OltPhysicalHandle parentHandle, int group, int id) {
        super("OltOnu_Physical", group, id, parentHandle);
    }

    public OltOnuPhysicalHandle(OltOnuPhysicalHandle oltOnuPhysical) {
        super(oltOnuPhysical);
    }

    public Object clone() {
        return new OltOnuPhysicalHandle(this);
    }

    public void setParentHandle(OltPhysicalHandle parentHand) {
        this.parent = (EntityHandle) parentHand;
        this.setLevel((EntityHandle) parentHand);
    }

}
