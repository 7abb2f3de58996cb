/*
 * Card handle named "VASP_Card" under a ShelfHandle; this class fixes only the name, the parent
 * type and cloning.
 */
package com.dorvovan.zms.common.handles;

public class VASPCardHandle extends CardHandle {

    public VASPCardHandle() {
        this(null, 0, 0);
    }

    public VASPCardHandle(final ShelfHandle parent, final int group,
            final int id) {
        // The superclass takes group and id before the parent, so the arguments are reordered
        // here.
        super("VASP_Card", group, id, parent);
    }

    public VASPCardHandle(final VASPCardHandle handle) {
        super(handle);
    }

    public void setParentHandle(final ShelfHandle parent) {
        this.parent = parent;
        setLevel(this.parent);
    }

    @Override
    public Object clone() {
        return new VASPCardHandle(this);
    }

    static final long serialVersionUID = -4958040725410990346L;

}
