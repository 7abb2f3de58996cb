/*
 * Marks an alarm state as physical by passing the fixed type "Physical_AlarmState" to
 * AlarmStateHandle. The parent handle moves from first to last argument in that call, and clone
 * copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class PhysicalAlarmStateHandle extends AlarmStateHandle {

    /**
     * The defaults are no parent, group 0 and alarm state id 0.
     */
    public PhysicalAlarmStateHandle() {
        this(null, 0, 0);
    }

    public PhysicalAlarmStateHandle(EntityHandle handle, int groupId, int alarmStateId) {
        super("Physical_AlarmState", groupId, alarmStateId, handle);
    }

    public PhysicalAlarmStateHandle(PhysicalAlarmStateHandle handle) {
        super(handle);
    }

    public Object clone() {
        // create a new instance of this object (a copy)
        return new PhysicalAlarmStateHandle(this);
    }
    static final long serialVersionUID = 5886240371029508415L;

}
