/*
 * Handle for an "OC3FUplinkAtm_Card" under a shelf, built directly on CardHandle. The public
 * constructors fix that type string, and the protected one lets a subclass pass in its own type.
 */
package com.dorvovan.zms.common.handles;

public class OC3FUplinkAtmCardHandle extends CardHandle {

    public OC3FUplinkAtmCardHandle() {
        this(null, 0, 0);
    }

    public OC3FUplinkAtmCardHandle(ShelfHandle parentHandle, int group, int id) {
        super("OC3FUplinkAtm_Card", group, id, parentHandle);
    }

    protected OC3FUplinkAtmCardHandle(String type, int group, int id, ShelfHandle parentHandle) {
        super(type, group, id, parentHandle);
    }

    public OC3FUplinkAtmCardHandle(OC3FUplinkAtmCardHandle card) {
        super(card);
    }

    /**
     * Sets the parent and hands it to setLevel, so the level follows the new shelf.
     */
    public void setParentHandle(ShelfHandle parentHand) {
        this.parent = (EntityHandle) parentHand;
        this.setLevel((EntityHandle) parentHand);
    }

    public Object clone() {
        return new OC3FUplinkAtmCardHandle(this);
    }

    static final long serialVersionUID = -7610917341946933762L;
}
