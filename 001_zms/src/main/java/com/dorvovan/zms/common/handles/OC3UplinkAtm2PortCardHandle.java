/*
 * Handle for an "OC3UplinkAtm2Port_Card" under a shelf, built directly on CardHandle rather than
 * OC3CardHandle. The public constructors fix that type string, and the protected one takes the
 * type from a subclass.
 */
package com.dorvovan.zms.common.handles;

public class OC3UplinkAtm2PortCardHandle extends CardHandle {

    public OC3UplinkAtm2PortCardHandle() {
        this(null, 0, 0);
    }

    public OC3UplinkAtm2PortCardHandle(ShelfHandle parentHandle, int group, int id) {
        super("OC3UplinkAtm2Port_Card", group, id, parentHandle);
    }

    protected OC3UplinkAtm2PortCardHandle(String type, int group, int id, ShelfHandle parentHandle) {
        super(type, group, id, parentHandle);
    }

    public OC3UplinkAtm2PortCardHandle(OC3UplinkAtm2PortCardHandle card) {
        super(card);
    }

    /**
     * Sets the parent and passes the same shelf to setLevel, so the level follows it.
     */
    public void setParentHandle(ShelfHandle parentHand) {
        this.parent = (EntityHandle) parentHand;
        this.setLevel((EntityHandle) parentHand);
    }

    public Object clone() {
        return new OC3UplinkAtm2PortCardHandle(this);
    }

    static final long serialVersionUID = 6073465083704528725L;
}
