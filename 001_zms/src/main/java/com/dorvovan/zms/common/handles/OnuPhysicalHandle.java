/*
 * Physical handle of type "Onu_Physical" whose parent can be either a ZRG700 or a ZRG800 card
 * handle. Both the constructor and the parent setter are overloaded once for each card type, and
 * each setter passes the parent to setLevel.
 */
package com.dorvovan.zms.common.handles;

public class OnuPhysicalHandle extends PhysicalHandle {

    static final long serialVersionUID = 4453878021442540675L;

    public OnuPhysicalHandle() {
        // The cast selects the ZRG700 constructor; a bare null would match both card overloads and
        // would not compile.
        this((ZRG700CardHandle) null, 0, 0);
    }

    public OnuPhysicalHandle(ZRG700CardHandle parentHandle, int group, int id) {
        super("Onu_Physical", group, id, parentHandle);
    }

    public OnuPhysicalHandle(ZRG800CardHandle parentHandle, int group, int id) {
        super("Onu_Physical", group, id, parentHandle);
    }

    public OnuPhysicalHandle(OnuPhysicalHandle onuPhysical) {
        super(onuPhysical);
    }

    public void setParentHandle(ZRG700CardHandle parentHand) {
        this.parent = (EntityHandle) parentHand;
        this.setLevel((EntityHandle) parentHand);
    }

    public void setParentHandle(ZRG800CardHandle parentHand) {
        this.parent = (EntityHandle) parentHand;
        this.setLevel((EntityHandle) parentHand);
    }

    public Object clone() {

        return new OnuPhysicalHandle(this);
    }

}
