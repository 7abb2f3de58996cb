/*
 * Identifies a CpeMgrDnldServer entity by type name, parent device and group id; the default has
 * no parent and group 0, and clone copies.
 */
package com.dorvovan.zms.common.handles;

/**
 * Handle class to communicate with a CpeMgrDnldServer instance
 */
public class CpeMgrDnldServerHandle extends BasicEntityHandle
{

	public CpeMgrDnldServerHandle()
	{
		this(null, 0);
	}

	public CpeMgrDnldServerHandle(DeviceHandle parent, int groupId)
	{
		super("CpeMgrDnldServer", parent, groupId);
	}

	public CpeMgrDnldServerHandle(CpeMgrDnldServerHandle h)
	{
		super(h);		
	}

	@Override
	public Object clone()
	{
		return new CpeMgrDnldServerHandle(this);
	}

}
