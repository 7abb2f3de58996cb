package com.dorvovan.zms.cz.map.subscriber.chassis;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWBgImageParameters;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWAccessTerminationDeviceGDelegate;
import com.dorvovan.zms.cz.framework.graphics.shelf.CZFWShelfGDelegate;
import com.dorvovan.zms.cz.map.chassis.CZMFrontPanelView;

/**
 * The front panel of a subscriber chassis.
 * <p>
 * 
 */
class CZMSubscriberFrontPanelView extends CZMFrontPanelView
{
	// ---------------------------- CONSTRUCTORS -------------------------------

	/**
	 * Constructs a new, empty front panel.
	 * @param chassisGDescriptor The chassis graphics descriptor.
	 * @param chassisSeparation The horizontal separation between the chassis.
	 * @param showingLinks True to show network links.
	 */
	public CZMSubscriberFrontPanelView(CZFWChassisGDescriptor chassisGDescriptor, int chassisSeparation, boolean showingLinks)
	{
		// The delegate is created after super so that getTgoGrapher returns this panel's grapher.
		super(chassisGDescriptor);
		
		// Initialize the multi chassis delegate.
		multiChassisDelegate = new CZMSubscriberMultiChassisDelegate(chassisGDescriptor, chassisSeparation, showingLinks);
		// The grapher must be set before any add call, because adding a shelf or device draws into
		// it.
		multiChassisDelegate.setTgoGrapher(getTgoGrapher());
	}

	// ---------------------------- PUBLIC METHODS -----------------------------

	public void add(CZFWShelfGDelegate shelf)
	{
		// The image parameters come from the current locator position and must be taken before the
		// delegate add moves it on.
		CZFWBgImageParameters bip = multiChassisDelegate.getChassisImageParams(shelf);
		addIconicBackgroundImage(bip);
		multiChassisDelegate.add(bip, shelf);
	}

	/**
	 * The front object is used here, and the back panel uses the back object for the same device.
	 * Both advance by the same size.
	 */
	public void add(CZFWAccessTerminationDeviceGDelegate device)
	{
		multiChassisDelegate.add(device.getTgoAccessTerminationDeviceFrontObject(), device.getAccessTerminationDeviceSize());
	}

	// ---------------------------- PRIVATE INSTANCE VARIABLES ------------------------

	/**
	 * The multi chassis delegate.
	 */
	private CZMSubscriberMultiChassisDelegate multiChassisDelegate;
}
