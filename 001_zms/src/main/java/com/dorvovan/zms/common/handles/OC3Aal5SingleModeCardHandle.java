/*
 * Card handle of type "OC3Aal5SingleMode_Card" under a shelf. It relies on OC3CardHandle for its
 * state and overrides clone so the copy keeps this class.
 */
package com.dorvovan.zms.common.handles;

public class OC3Aal5SingleModeCardHandle extends OC3CardHandle {

    public OC3Aal5SingleModeCardHandle() {
        this(null, 0, 0);
    }

    public OC3Aal5SingleModeCardHandle(ShelfHandle parentHandle, int group, int id) {
        super("OC3Aal5SingleMode_Card", group, id, parentHandle);
    }

    public OC3Aal5SingleModeCardHandle(OC3Aal5SingleModeCardHandle card) {
        super(card);
    }

    public Object clone() {

        return new OC3Aal5SingleModeCardHandle(this);
    }

    /**
     * Assigns the shelf as the parent and gives it to setLevel.
     */
    public void setParentHandle(ShelfHandle parentHand) {
        this.parent = (EntityHandle) parentHand;
        this.setLevel((EntityHandle) parentHand);
    }

    static final long serialVersionUID = 5511286550477574269L;
}
