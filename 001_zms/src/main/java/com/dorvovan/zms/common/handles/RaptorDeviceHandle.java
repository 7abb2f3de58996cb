/*
 * An abstract base for the Raptor device handles. It passes the type string, group, device id and
 * region up to MALCDeviceHandle, and it lets the parent be set to a RegionHandle.
 */
package com.dorvovan.zms.common.handles;

public abstract class RaptorDeviceHandle extends MALCDeviceHandle {

	static final long serialVersionUID = 817078005146688510L;

	protected RaptorDeviceHandle(String devType,int group, int deviceId, RegionHandle rh)
    {
        super(devType,group, deviceId, rh);
    }

	public RaptorDeviceHandle(RaptorDeviceHandle h)
    {
        super(h);
    }

	public void setParentHandle(RegionHandle rh)
	{
		parent = rh;
	}
}
