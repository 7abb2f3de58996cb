/*
 * Card handle of type "OC3Aal52SingleMode_Card" under a shelf. It builds on OC3CardHandle, and
 * clone goes through the copy constructor so the copy keeps this class.
 */
package com.dorvovan.zms.common.handles;

public class OC3Aal52SingleModeCardHandle extends OC3CardHandle {

    public OC3Aal52SingleModeCardHandle() {
        this(null, 0, 0);
    }

    public OC3Aal52SingleModeCardHandle(ShelfHandle parentHandle, int group, int id) {
        super("OC3Aal52SingleMode_Card", group, id, parentHandle);
    }

    public OC3Aal52SingleModeCardHandle(OC3Aal52SingleModeCardHandle card) {
        super(card);
    }

    public Object clone() {

        return new OC3Aal52SingleModeCardHandle(this);
    }

    /**
     * Stores the shelf as the parent, then hands it to setLevel.
     */
    public void setParentHandle(ShelfHandle parentHand) {
        this.parent = (EntityHandle) parentHand;
        this.setLevel((EntityHandle) parentHand);
    }

    static final long serialVersionUID = -6806106496663219411L;
}
