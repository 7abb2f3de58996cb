/*
 * Card handle of type "OC3Poly_Card" under a shelf. It adds only its type string, a clone of the
 * same class and the shelf parent setter to OC3CardHandle.
 */
package com.dorvovan.zms.common.handles;

public class OC3PolyCardHandle extends OC3CardHandle {

    public OC3PolyCardHandle() {
        this(null, 0, 0);
    }

    public OC3PolyCardHandle(ShelfHandle parentHandle, int group, int id) {
        super("OC3Poly_Card", group, id, parentHandle);
    }

    public OC3PolyCardHandle(OC3PolyCardHandle card) {
        super(card);
    }

    public Object clone() {

        return new OC3PolyCardHandle(this);
    }

    /**
     * Stores the parent, then passes it to setLevel.
     */
    public void setParentHandle(ShelfHandle parentHand) {
        this.parent = (EntityHandle) parentHand;
        this.setLevel((EntityHandle) parentHand);
    }

    static final long serialVersionUID = -8494046990996797805L;
}
