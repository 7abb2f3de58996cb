/*
 * Base delegate for access concentration devices: the constructor builds the links right after
 * base setup, and the card link is created as a card uplink.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

import com.dorvovan.zms.cz.framework.graphics.link.CZFWCardUplink;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWLinkGDelegate;

abstract public class CZFWAccessConcentrationDeviceGDelegate 
extends CZFWAccessDeviceGDelegate {

	public CZFWAccessConcentrationDeviceGDelegate(
		CZFWDeviceGDescriptor descriptor) {
		super(descriptor);
		createLinks();
	}
	
	// CardUplink
	
	public CZFWCardUplink getCardUplink() {
		// The cast holds as long as a subclass keeps createCardLink returning a CZFWCardUplink.
		return (CZFWCardUplink) getCardLink();
	}
	
	protected CZFWLinkGDelegate createCardLink() {
		return new CZFWCardUplink();
	}

}
