/*
 * Physical handle named "Vdsl_Physical" under a CardHandle; it adds parent reassignment and
 * cloning to what XdslPhysicalHandle provides.
 */
package com.dorvovan.zms.common.handles;

public class VdslPhysicalHandle extends XdslPhysicalHandle {

    // /////////////////////////////////////////////////////////
    // ' Public Functions
    // //////////////////////////////////////////////////////////
    public VdslPhysicalHandle() {
        this(null, 0, 0);
    }

    public VdslPhysicalHandle(final CardHandle parent, final int group,
            final int id) {
        // The superclass expects group and id before the parent, so the arguments are reordered.
        super("Vdsl_Physical", group, id, parent);
    }

    public VdslPhysicalHandle(final VdslPhysicalHandle handle) {
        super(handle);
    }

    public void setParentHandle(final CardHandle parent) {
        this.parent = parent;
        // setLevel is passed this.parent after the assignment, so it works from the new parent;
        // swapping the two lines would hand it the old one.
        this.setLevel(this.parent);
    }

    @Override
    public Object clone() {
        return new VdslPhysicalHandle(this);
    }

    static final long serialVersionUID = -1406249498059793018L;

}
