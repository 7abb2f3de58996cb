/*
 * Abstract base for ATM endpoint handles under an ATMLogicalHandle; its constructors are
 * protected, so only subclasses build instances.
 */
package com.dorvovan.zms.common.handles;

public abstract class VclAtmEndPointHandle extends AtmEndPointHandle {

    protected VclAtmEndPointHandle(final String name, final int group,
            final int id, final ATMLogicalHandle parent) {
        super(name, group, id, parent);
    }

    protected VclAtmEndPointHandle(final VclAtmEndPointHandle handle) {
        super(handle);
    }

    public void setParentHandle(final ATMLogicalHandle parent) {
        this.parent = parent;
        // setLevel gets this.parent after the assignment, so it sees the new parent.
        this.setLevel(this.parent);
    }

    static final long serialVersionUID = 4457800307323068813L;

}
