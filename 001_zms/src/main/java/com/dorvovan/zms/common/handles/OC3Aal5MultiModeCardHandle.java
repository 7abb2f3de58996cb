/*
 * Card handle of type "OC3Aal5MultiMode_Card" under a shelf. It passes group, id and parent
 * through to OC3CardHandle, and its default form has group 0, id 0 and no parent.
 */
package com.dorvovan.zms.common.handles;

public class OC3Aal5MultiModeCardHandle extends OC3CardHandle {

    public OC3Aal5MultiModeCardHandle() {
        this(null, 0, 0);
    }

    public OC3Aal5MultiModeCardHandle(ShelfHandle parentHandle, int group, int id) {
        super("OC3Aal5MultiMode_Card", group, id, parentHandle);
    }

    public OC3Aal5MultiModeCardHandle(OC3Aal5MultiModeCardHandle card) {
        super(card);
    }

    public Object clone() {

        return new OC3Aal5MultiModeCardHandle(this);
    }

    /**
     * Assigns the parent and passes the same shelf to setLevel.
     */
    public void setParentHandle(ShelfHandle parentHand) {
        this.parent = (EntityHandle) parentHand;
        this.setLevel((EntityHandle) parentHand);
    }

    static final long serialVersionUID = -5105435042348330417L;
}
