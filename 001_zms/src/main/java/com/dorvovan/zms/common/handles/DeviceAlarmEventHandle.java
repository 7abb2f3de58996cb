package com.dorvovan.zms.common.handles;

/**
 * Represents a repeatable occurance of an event that occured on a device  
 * (in the past), so called "history or archived alarms".
 *
 */

public class DeviceAlarmEventHandle extends AlarmEventHandle
{
	static final long serialVersionUID = 1801654652836677086L;

	public DeviceAlarmEventHandle() 
	{	
		// Default handle has no parent, group 0 and event id 0.
		this( null, 0, 0 );
	}

	public DeviceAlarmEventHandle( EntityHandle handle, int groupId, int eventId )
	{
		// The type string "Device_AlarmEvent" is fixed here and names this kind of handle to the
		// base class.
		super("Device_AlarmEvent", groupId, eventId, handle );
	}

	public DeviceAlarmEventHandle( DeviceAlarmEventHandle handle )
	{
		super( handle );
	}

	public Object clone() 
	{
		return new DeviceAlarmEventHandle( this );
	}
}
