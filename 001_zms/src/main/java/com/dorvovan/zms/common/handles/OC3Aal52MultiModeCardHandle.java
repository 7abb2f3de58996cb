/*
 * Card handle of type "OC3Aal52MultiMode_Card" under a shelf. It adds only its type string, a
 * clone of the same class and a shelf-typed parent setter to OC3CardHandle.
 */
package com.dorvovan.zms.common.handles;

public class OC3Aal52MultiModeCardHandle extends OC3CardHandle {

    public OC3Aal52MultiModeCardHandle() {
        this(null, 0, 0);
    }

    public OC3Aal52MultiModeCardHandle(ShelfHandle parentHandle, int group, int id) {
        super("OC3Aal52MultiMode_Card", group, id, parentHandle);
    }

    public OC3Aal52MultiModeCardHandle(OC3Aal52MultiModeCardHandle card) {
        super(card);
    }

    public Object clone() {

        return new OC3Aal52MultiModeCardHandle(this);
    }

    /**
     * Stores the shelf as the parent and passes it to setLevel.
     */
    public void setParentHandle(ShelfHandle parentHand) {
        this.parent = (EntityHandle) parentHand;
        this.setLevel((EntityHandle) parentHand);
    }

    static final long serialVersionUID = 8304264660652661311L;
}
