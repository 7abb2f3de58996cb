/*
 * Base for the Raptor device delegates: each model passes in its own descriptor, and this class
 * supplies a CZFWRaptorUplink as the device uplink and no port link.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

import com.dorvovan.zms.cz.framework.graphics.link.CZFWDeviceUplink;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWPortLink;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWRaptorUplink;

public class CZFWRaptorDevice extends CZFWAccessConcentrationDeviceGDelegate {

	public CZFWRaptorDevice(CZFWDeviceGDescriptor deviceGDescriptor) {
		super(deviceGDescriptor);
	}
	
	//--- device 'handle' interface methods ---------------------
	
	protected CZFWDeviceUplink createDeviceUplink() {
		// Passes this device into the uplink, so each uplink is tied to the device that made it.
		return new CZFWRaptorUplink(this);
	}
	
	/**
	 * A Raptor model that needs a port link must override this method, since the base returns
	 * null.
	 */
	protected CZFWPortLink createPortLink() {
		// no port link for this device
		return null;
	}

}
