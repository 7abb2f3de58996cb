/*
 * Alarm-clear handle of type "SubRegion_AlarmClear" that may sit under any EntityHandle. Id
 * handling comes from AlarmClearHandle, and clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class SubRegionAlarmClearHandle extends AlarmClearHandle {

	public SubRegionAlarmClearHandle() {
        this(null, 0, 0);
    }
	
	public SubRegionAlarmClearHandle(EntityHandle handle, int groupId, int id) {
		super("SubRegion_AlarmClear", groupId, id, handle);
	}
	
	// Copy constructor
    public SubRegionAlarmClearHandle( SubRegionAlarmClearHandle handle )
    {
        super( handle );
    }
	
	public Object clone() {
		return new SubRegionAlarmClearHandle( this );
	}

}
