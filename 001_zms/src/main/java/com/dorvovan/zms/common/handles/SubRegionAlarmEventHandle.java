/*
 * Alarm-event handle of type "SubRegion_AlarmEvent" that may sit under any EntityHandle. Id
 * handling comes from AlarmEventHandle, and clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class SubRegionAlarmEventHandle extends AlarmEventHandle {

	public SubRegionAlarmEventHandle() {
        this(null, 0, 0);
    }
	
	public SubRegionAlarmEventHandle(EntityHandle handle, int groupId, int id) {
		super("SubRegion_AlarmEvent", groupId, id, handle);
	}
	
	// Copy constructor
    public SubRegionAlarmEventHandle( SubRegionAlarmEventHandle handle )
    {
        super( handle );
    }
	
	public Object clone() {
		return new SubRegionAlarmEventHandle( this );
	}

}
