package com.dorvovan.zms.common.handles;

/**
 * Represents a clearable occurance of an event that has occured on a device  
 * (in the past), so called "active alarms".
 *
 */

public class DeviceAlarmClearHandle extends AlarmClearHandle
{
	static final long serialVersionUID = 5348535666781256613L;

	public DeviceAlarmClearHandle() 
	{	
		// Default handle has no parent, group 0 and event id 0.
		this( null, 0, 0 );
	}

	public DeviceAlarmClearHandle( EntityHandle handle, int groupId, int eventId )
	{
		// The type string "Device_AlarmClear" is fixed here and names this kind of handle to the
		// base class.
		super("Device_AlarmClear", groupId, eventId, handle );
	}

	public DeviceAlarmClearHandle( DeviceAlarmClearHandle handle )
	{
		super( handle );
	}

	public Object clone() 
	{
		return new DeviceAlarmClearHandle( this );
	}
}
