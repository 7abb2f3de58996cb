/*
 * Card handle named "Vdsl2_Card" under a ShelfHandle; this class sets only the name, the parent
 * type and cloning.
 */
package com.dorvovan.zms.common.handles;

public class Vdsl2CardHandle extends CardHandle {

    public Vdsl2CardHandle() {
        this(null, 0, 0);
    }

    public Vdsl2CardHandle(final ShelfHandle parent, final int group,
            final int id) {
        // The superclass expects group and id before the parent, hence the reordering.
        super("Vdsl2_Card", group, id, parent);
    }

    public Vdsl2CardHandle(final Vdsl2CardHandle handle) {
        super(handle);
    }

    public void setParentHandle(final ShelfHandle parent) {
        this.parent = parent;
        this.setLevel(this.parent);
    }

    @Override
    public Object clone() {
        return new Vdsl2CardHandle(this);
    }

    static final long serialVersionUID = -3332996742263798273L;

}
