/*
 * Identifies a CpeMgrGroup entity by type name, parent device and group id; the default has no
 * parent and group 0, and clone copies.
 */
package com.dorvovan.zms.common.handles;

/**
 * Handle class to communicate with a CpeMgrGroup instance
 */
public class CpeMgrGroupHandle extends BasicEntityHandle
{

	public CpeMgrGroupHandle()
	{
		this(null, 0);
	}

	public CpeMgrGroupHandle(DeviceHandle parent, int groupId)
	{
		super("CpeMgrGroup", parent, groupId);
	}

	public CpeMgrGroupHandle(CpeMgrGroupHandle h)
	{
		super(h);		
	}

	@Override
	public Object clone()
	{
		return new CpeMgrGroupHandle(this);
	}

}
