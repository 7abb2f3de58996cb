/*
 * Alarm-state handle of type "SubRegion_AlarmState" that may sit under any EntityHandle. The alarm
 * state id is handled by AlarmStateHandle, and clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class SubRegionAlarmStateHandle extends AlarmStateHandle {

	public SubRegionAlarmStateHandle() {
        this(null, 0, 0);
    }
	
	public SubRegionAlarmStateHandle(EntityHandle handle, int groupId, int alarmStateId) {
		super("SubRegion_AlarmState", groupId, alarmStateId, handle);
	}
	
	// Copy constructor
    public SubRegionAlarmStateHandle( SubRegionAlarmStateHandle handle )
    {
        super( handle );
    }
	
	public Object clone() {
		return new SubRegionAlarmStateHandle( this );
	}

}
