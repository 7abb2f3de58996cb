/*
 * Physical handle of type "Olt_Physical" placed under a card handle. clone goes through the copy
 * constructor, so the copy keeps this class.
 */
package com.dorvovan.zms.common.handles;

public class OltPhysicalHandle extends PhysicalHandle {

    public OltPhysicalHandle() {
        this(null, 0, 0);
    }

    public OltPhysicalHandle(CardHandle parentHandle, int group, int id) {
        super("Olt_Physical", group, id, parentHandle);
    }

    public OltPhysicalHandle(OltPhysicalHandle oltPhysical) {
        super(oltPhysical);
    }

    public Object clone() {

        return new OltPhysicalHandle(this);
    }
}
