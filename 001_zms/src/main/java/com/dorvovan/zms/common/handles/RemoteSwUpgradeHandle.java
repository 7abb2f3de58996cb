package com.dorvovan.zms.common.handles;

/**
 * Handle for a remote software upgrade, identified by a device handle and an id.
 */
public class RemoteSwUpgradeHandle extends BasicEntityHandle {
	public RemoteSwUpgradeHandle() {
		// The default form has no device and id 0.
		this(null, 0);
	}

	public RemoteSwUpgradeHandle(DeviceHandle device, int id) {
		super("RemoteSwUpgrade", device, id);
	}
	/**
	 * Constructor
	 * 
	 * @param handle
	 */
	public RemoteSwUpgradeHandle(RemoteSwUpgradeHandle handle) {
		super(handle);
	}

	/**
	 * Provide a simple copy of this object.
	 * 
	 * @return A copy of this object
	 */
	public Object clone() {
		return new RemoteSwUpgradeHandle(this);
	}

}
