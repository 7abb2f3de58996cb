/*
 * Alarm-state handle for devices: every constructor fixes the type string "Device_AlarmState" and
 * passes the group, the alarm-state id and the parent entity up to AlarmStateHandle, and clone
 * copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

/**
 * Represents a DeviceAlarmState occurance 
 *
 */

public class DeviceAlarmStateHandle extends AlarmStateHandle
{
	static final long serialVersionUID = 6905987744547858077L;

	public DeviceAlarmStateHandle() 
	{	
		this( null, 0, 0 );
	}

	public DeviceAlarmStateHandle( EntityHandle handle, int groupId, int alarmStateId )
	{
		super("Device_AlarmState", groupId, alarmStateId, handle );
	}

	public DeviceAlarmStateHandle( DeviceAlarmStateHandle handle )
	{
		super( handle );
	}

	public Object clone() 
	{
		return new DeviceAlarmStateHandle( this );
	}
}
