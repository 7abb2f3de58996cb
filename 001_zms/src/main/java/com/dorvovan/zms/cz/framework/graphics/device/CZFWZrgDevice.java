/*
 * Provides the common Zrg device base: each model subclass passes its own descriptor in, and these
 * factory overrides pick the Zrg-specific device uplink, card uplink and port link types.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

import com.dorvovan.zms.cz.framework.graphics.link.CZFWCardZrgUplink;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWDeviceUplink;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWLinkGDelegate;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWPortLink;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWPortZrgLink;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWZrgUplink;

public class CZFWZrgDevice extends CZFWAccessTerminationDeviceGDelegate
{
	public CZFWZrgDevice(CZFWAccessTerminationDeviceGDescriptor deviceGDescriptor)
	{
		super(deviceGDescriptor);
	}

	/**
	 * method: getCardZrgUplink()
	 * purpose: getter for the initial card uplink
	 */
	public CZFWCardZrgUplink getCardZrgUplink()
	{
		// The cast succeeds only while the card link comes from createCardLink below; a subclass
		// that overrides it with another link type would make this throw ClassCastException.
		return  (CZFWCardZrgUplink) getCardLink();
	}

	
	protected CZFWDeviceUplink createDeviceUplink()
	{
		return new CZFWZrgUplink(this);
	}
	
	protected CZFWLinkGDelegate createCardLink()
	{
		return new CZFWCardZrgUplink(this);
	}
	
	
	protected CZFWPortLink createPortLink()
	{
		return new CZFWPortZrgLink();
	}
	
}
