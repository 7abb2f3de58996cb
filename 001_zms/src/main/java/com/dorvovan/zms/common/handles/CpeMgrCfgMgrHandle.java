/*
 * Identifies a CpeMgrCfgMgr entity by its type name, a parent device handle and a group id; clone
 * returns a new handle built by the copying constructor.
 */
package com.dorvovan.zms.common.handles;

/**
 * Handle class to communicate with a CpeMgrCfgMgr instance
 */
public class CpeMgrCfgMgrHandle extends BasicEntityHandle
{

	public CpeMgrCfgMgrHandle()
	{
		this(null, 0);
	}

	public CpeMgrCfgMgrHandle(DeviceHandle parent, int groupId)
	{
		super("CpeMgrCfgMgr", parent, groupId);
	}

	public CpeMgrCfgMgrHandle(CpeMgrCfgMgrHandle h)
	{
		super(h);		
	}

	@Override
	public Object clone()
	{
		return new CpeMgrCfgMgrHandle(this);
	}

}
