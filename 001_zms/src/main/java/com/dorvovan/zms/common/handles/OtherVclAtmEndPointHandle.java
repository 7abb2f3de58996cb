/*
 * Endpoint handle of type "OtherVcl_AtmEndPoint" under an ATM logical handle, built on
 * VclAtmEndPointHandle with group and id passed through. clone uses the copy constructor, and
 * setParentHandle assigns the parent and passes it to setLevel.
 */
package com.dorvovan.zms.common.handles;

public class OtherVclAtmEndPointHandle extends VclAtmEndPointHandle {

    public OtherVclAtmEndPointHandle() {
        this(null, 0, 0);
    }

    public OtherVclAtmEndPointHandle(ATMLogicalHandle parentHandle, int group, int id) {
        super("OtherVcl_AtmEndPoint", group, id, parentHandle);
    }

    public OtherVclAtmEndPointHandle(OtherVclAtmEndPointHandle endpoint) {
        super(endpoint);
    }

    public void setParentHandle(ATMLogicalHandle parentHand) {
        this.parent = (EntityHandle) parentHand;
        this.setLevel((EntityHandle) parentHand);
    }

    public Object clone() {
        return new OtherVclAtmEndPointHandle(this);
    }

    static final long serialVersionUID = -359540452527851034L;
}
