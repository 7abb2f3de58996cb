/*
 * Base delegate for access devices that hold three links: a device uplink, a card link and a port
 * link. Subclasses supply each through an abstract factory method, and createLinks fills all three
 * fields by calling those factories; subclass constructors must call createLinks themselves, as
 * this constructor does not.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

import com.dorvovan.zms.cz.framework.graphics.link.CZFWDeviceUplink;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWLinkGDelegate;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWPortLink;

abstract public class CZFWAccessDeviceGDelegate extends CZFWDeviceGDelegate {
	
	private CZFWDeviceUplink deviceUplink;
	private CZFWLinkGDelegate cardLink;
	private CZFWPortLink portLink;

	public CZFWAccessDeviceGDelegate(CZFWDeviceGDescriptor descriptor) {
		super(descriptor);
	}

	// DeviceUplink
	
	public CZFWDeviceUplink getDeviceUplink() {
		return this.deviceUplink;
	}
	
	// CardLink
	
	public CZFWLinkGDelegate getCardLink() {
		return this.cardLink;
	}
	
	abstract protected CZFWLinkGDelegate createCardLink();
	
	// PortLink
	
	public CZFWPortLink getPortLink() {
		return this.portLink;
	}
	
	// creates links at construction time
	
	protected void createLinks() {
		this.deviceUplink = createDeviceUplink();
		this.cardLink = createCardLink();
		this.portLink = createPortLink();
	}
	
	// create methods

	abstract protected CZFWDeviceUplink createDeviceUplink();
	abstract protected CZFWPortLink createPortLink();

}
