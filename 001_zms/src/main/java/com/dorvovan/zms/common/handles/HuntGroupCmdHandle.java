/*
 * Names a HuntGroupCmd command entity by group under a device parent; everything beyond the fixed
 * "HuntGroupCmd" type string comes from VoipCmdHandle.
 */
package com.dorvovan.zms.common.handles;

/**
 * File Name: HuntGroupCmdHandle.java Description: Hunt Group Command Handle
 */
public class HuntGroupCmdHandle extends VoipCmdHandle
{

	public HuntGroupCmdHandle()
	{
		super("HuntGroupCmd", 0, null);
	}

	public HuntGroupCmdHandle(DeviceHandle parentHandle, int group)
	{
		super("HuntGroupCmd", group, parentHandle);
	}

	public HuntGroupCmdHandle(final HuntGroupCmdHandle handle)
	{
		super(handle);
	}

	public Object clone()
	{
		return new HuntGroupCmdHandle(this);
	}
}
