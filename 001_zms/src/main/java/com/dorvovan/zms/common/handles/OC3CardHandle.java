/*
 * Shared base for OC3 card handles. Its main constructor is protected, so a caller gets a concrete
 * subclass that passes its own type string, group, id and shelf parent through to CardHandle.
 */
package com.dorvovan.zms.common.handles;

public class OC3CardHandle extends CardHandle {

    protected OC3CardHandle(String type, int group, int id, ShelfHandle parentHandle) {
        super(type, group, id, parentHandle);
    }

    public OC3CardHandle(OC3CardHandle card) {
        super(card);
    }

    public Object clone() {

        return new OC3CardHandle(this);
    }

    public void setParentHandle(ShelfHandle parentHand) {
        this.parent = (EntityHandle) parentHand;
        this.setLevel((EntityHandle) parentHand);
    }

    static final long serialVersionUID = 2204141043924394458L;
}
