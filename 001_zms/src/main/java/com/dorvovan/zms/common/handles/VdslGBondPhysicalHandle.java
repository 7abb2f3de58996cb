/*
 * Bond group physical handle named "VdslGBond_Physical" under a CardHandle; all other behaviour
 * comes from BondGroupPhysicalHandle.
 */
package com.dorvovan.zms.common.handles;

public class VdslGBondPhysicalHandle extends BondGroupPhysicalHandle {

    public VdslGBondPhysicalHandle() {
        this(null, 0, 0);
    }

    public VdslGBondPhysicalHandle(final CardHandle parent, final int group,
            final int id) {
        // This superclass takes the parent before group and id, unlike the card handles.
        super("VdslGBond_Physical", parent, group, id);
    }

    public VdslGBondPhysicalHandle(final VdslGBondPhysicalHandle handle) {
        super(handle);
    }

    @Override
    public Object clone() {
        return new VdslGBondPhysicalHandle(this);
    }

    static final long serialVersionUID = -809258433064946868L;

}
