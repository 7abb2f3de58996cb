package com.dorvovan.zms.cz.map.subscriber.chassis;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWBgImageParameters;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWAccessTerminationDeviceGDelegate;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWLinkGDelegate;
import com.dorvovan.zms.cz.framework.graphics.shelf.CZFWShelfGDelegate;
import com.dorvovan.zms.cz.map.chassis.CZMBackPanelView;

import ilog.tgo.model.IltObject;

/**
 * The back panel of a subscriber chassis.
 * <p>
 * 
 */
class CZMSubscriberBackPanelView extends CZMBackPanelView
{
	// ---------------------------- CONSTRUCTORS -------------------------------

	/**
	 * Constructs a new, empty back panel.
	 * @param chassisGDescriptor The chassis graphics descriptor.
	 * @param chassisSeparation The horizontal separation between the chassis.
	 * @param showingLinks True to show network links.
	 */
	public CZMSubscriberBackPanelView(CZFWChassisGDescriptor chassisGDescriptor, int chassisSeparation, boolean showingLinks)
	{
		// The delegate is created after super so that getTgoGrapher returns the grapher this panel
		// built.
		super(chassisGDescriptor);
		
		// Initialize the multi chassis delegate.
		multiChassisDelegate = new CZMSubscriberMultiChassisDelegate(chassisGDescriptor, chassisSeparation, showingLinks);
		// The delegate draws into this panel's grapher, so it must be set before any add call.
		multiChassisDelegate.setTgoGrapher(getTgoGrapher());
	}

	// ---------------------------- PUBLIC METHODS -----------------------------

	public void add(CZFWShelfGDelegate shelf)
	{
		// The image parameters are worked out at the locator's current position. They must be used
		// before delegate add, because that call moves the locator on.
		CZFWBgImageParameters bip = multiChassisDelegate.getChassisImageParams(shelf);
		// The background is drawn first so the shelf graphic computed next sits on top of it.
		addIconicBackgroundImage(bip);
		multiChassisDelegate.add(bip, shelf);
	}

	/**
	 * Places the device's back-side object at the next free spot. Its size moves the locator on.
	 */
	public void add(CZFWAccessTerminationDeviceGDelegate device)
	{
		multiChassisDelegate.add(device.getTgoAccessTerminationDeviceBackObject(), device.getAccessTerminationDeviceSize());
	}

	/**
	 * Links have no position of their own, so nothing advances the locator here.
	 */
	public void add(CZFWLinkGDelegate link)
	{
		((IltObject) link.getTgoLink()).computeGraphic(getTgoGrapher());
	}

	// ---------------------------- PRIVATE INSTANCE VARIABLES ------------------------

	/**
	 * The multi chassis delegate.
	 */
	private CZMSubscriberMultiChassisDelegate multiChassisDelegate;
}
