/*
 * Identifies a CpeMgrGlobal entity by type name, parent device and group id.
 */
package com.dorvovan.zms.common.handles;

/**
 * Handle class to communicate with a CpeMgrGlobal instance
 */
public class CpeMgrGlobalHandle extends BasicEntityHandle
{

	public CpeMgrGlobalHandle()
	{
		// Defaults to group 1, unlike the 0 used by the other CpeMgr handle defaults.
		this(null, 1);
	}

	public CpeMgrGlobalHandle(DeviceHandle parent, int groupId)
	{
		super("CpeMgrGlobal", parent, groupId);
	}

	public CpeMgrGlobalHandle(CpeMgrGlobalHandle h)
	{
		super(h);		
	}

	@Override
	public Object clone()
	{
		return new CpeMgrGlobalHandle(this);
	}

}
