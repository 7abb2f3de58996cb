/*
 * Card handle of type "OC3MultiMode_Card" under a shelf, built on OC3CardHandle. Its default form
 * has group 0, id 0 and no parent, and clone keeps this class.
 */
package com.dorvovan.zms.common.handles;

public class OC3MultiModeCardHandle extends OC3CardHandle {

    public OC3MultiModeCardHandle() {
        this(null, 0, 0);
    }

    public OC3MultiModeCardHandle(ShelfHandle parentHandle, int group, int id) {
        super("OC3MultiMode_Card", group, id, parentHandle);
    }

    public OC3MultiModeCardHandle(OC3MultiModeCardHandle card) {
        super(card);
    }

    public Object clone() {

        return new OC3MultiModeCardHandle(this);
    }

    /**
     * Assigns the shelf as the parent and passes it to setLevel.
     */
    public void setParentHandle(ShelfHandle parentHand) {
        this.parent = (EntityHandle) parentHand;
        this.setLevel((EntityHandle) parentHand);
    }

    static final long serialVersionUID = -2048112265173462370L;
}
