/*
 * Card handle named "Vdsl_Card" under a ShelfHandle; this class sets only the name, the parent
 * type and cloning.
 */
package com.dorvovan.zms.common.handles;

public class VdslCardHandle extends CardHandle {

    public VdslCardHandle() {
        this(null, 0, 0);
    }

    public VdslCardHandle(final ShelfHandle parent, final int group,
            final int id) {
        // The superclass takes group and id ahead of the parent, so the order changes here.
        super("Vdsl_Card", group, id, parent);
    }

    public VdslCardHandle(final VdslCardHandle handle) {
        super(handle);
    }

    public void setParentHandle(final ShelfHandle parent) {
        this.parent = parent;
        this.setLevel(this.parent);
    }

    @Override
    public Object clone() {
        return new VdslCardHandle(this);
    }

    static final long serialVersionUID = -3332996742263798273L;

}
