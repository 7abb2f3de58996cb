/*
 * Marks an alarm event as physical by giving AlarmEventHandle the fixed type
 * "Physical_AlarmEvent". It moves the parent handle from first to last argument in the superclass
 * call.
 */
package com.dorvovan.zms.common.handles;

public class PhysicalAlarmEventHandle extends AlarmEventHandle {

    /**
     * A null parent with group and event ids of 0.
     */
    public PhysicalAlarmEventHandle() {
        this(null, 0, 0);
    }

    public PhysicalAlarmEventHandle(EntityHandle handle, int groupId, int eventId) {
        super("Physical_AlarmEvent", groupId, eventId, handle);
    }

    public PhysicalAlarmEventHandle(PhysicalAlarmEventHandle handle) {
        super(handle);
    }

    public Object clone() {
        // create a new instance of this object (a copy)
        return new PhysicalAlarmEventHandle(this);
    }
    static final long serialVersionUID = 8152441211821541306L;

}
