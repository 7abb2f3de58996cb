/*
 * Base for the ZEdge access-termination devices that builds their three links: a CZFWZEdgeUplink
 * and a CZFWCardZEdgeUplink, both given this device, plus a CZFWPortZEdgeLink made without a
 * device reference.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

import com.dorvovan.zms.cz.framework.graphics.link.CZFWCardZEdgeUplink;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWDeviceUplink;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWLinkGDelegate;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWPortLink;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWPortZEdgeLink;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWZEdgeUplink;

public class CZFWZEdgeDevice extends CZFWAccessTerminationDeviceGDelegate {

	public CZFWZEdgeDevice(CZFWAccessTerminationDeviceGDescriptor deviceGDescriptor) {
		super(deviceGDescriptor);
	}

	/**
	 * The cast relies on the card link being the one made by createCardLink below; if a subclass
	 * overrides that method to return another type, this call throws ClassCastException.
	 */
	public CZFWCardZEdgeUplink getCardZEdgeUplink() {
		return (CZFWCardZEdgeUplink) getCardLink();
	}

	protected CZFWDeviceUplink createDeviceUplink() {
		return new CZFWZEdgeUplink(this);
	}

	protected CZFWLinkGDelegate createCardLink() {
		return new CZFWCardZEdgeUplink(this);
	}

	protected CZFWPortLink createPortLink() {
		return new CZFWPortZEdgeLink();
	}
}
