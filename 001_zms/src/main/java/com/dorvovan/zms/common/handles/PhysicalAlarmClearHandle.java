/*
 * Marks an alarm clear as physical by passing the fixed type "Physical_AlarmClear" to
 * AlarmClearHandle. It reorders the constructor arguments so the parent handle comes last, as the
 * superclass takes it.
 */
package com.dorvovan.zms.common.handles;

public class PhysicalAlarmClearHandle extends AlarmClearHandle {

    /**
     * No parent, group 0, event 0.
     */
    public PhysicalAlarmClearHandle() {
        this(null, 0, 0);
    }

    public PhysicalAlarmClearHandle(EntityHandle handle, int groupId, int eventId) {
        super("Physical_AlarmClear", groupId, eventId, handle);
    }

    public PhysicalAlarmClearHandle(PhysicalAlarmClearHandle handle) {
        super(handle);
    }

    public Object clone() {
        // create a new instance of this object (a copy)
        return new PhysicalAlarmClearHandle(this);
    }
    static final long serialVersionUID = -2798654426895343288L;

}
