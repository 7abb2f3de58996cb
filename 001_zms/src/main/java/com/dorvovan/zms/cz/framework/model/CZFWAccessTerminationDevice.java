/*
 * Models a stand-alone access termination device that also serves as its own card. initGraphics
 * gets a device graphics delegate from the factory for the device type, places and labels it from
 * the device data, and registers it as the base delegate. It then builds a stand-alone card
 * delegate from the factory graphics type. Both delegate getters return null until initGraphics
 * has run. Image download and rebooting all cards are offered, but statistics are not.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWLocation;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWBaseCardGDelegate;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWCardGDelegateFactory;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWStandAloneCard;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWStandAloneCardGDelegate;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWAccessDeviceGDelegate;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWAccessTerminationDeviceGDelegate;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWDeviceGDelegate;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWDeviceGDelegateFactory;

/**
 * An access termination device.
 * 
 */
public class CZFWAccessTerminationDevice extends CZFWBaseDevice implements CZFWAccessDevice, CZFWStandAloneCard
{
	/**
	 * Filled by initGraphics. It is also what the access-device and plain device delegate getters
	 * return.
	 */
	protected CZFWAccessTerminationDeviceGDelegate gDelegate;

	protected CZFWStandAloneCardGDelegate cardGDelegate;

	public CZFWAccessTerminationDevice(BaseData data, CZFWBaseObject parent)
	{
		super(data, parent);
	}

	public CZFWAccessTerminationDevice()
	{
	}

	/**
	 * Returns the Device Graphics delegate for the device.
	 * 
	 * @return the Device Graphics delegate for the device
	 */
	public CZFWAccessTerminationDeviceGDelegate getGDelegate()
	{
		return gDelegate;
	}

	public CZFWAccessDeviceGDelegate getAccessDeviceGDelegate()
	{
		return getGDelegate();
	}

	/**
	 * Returns the Graphics delegate for the device.
	 * 
	 * @return the Graphics delegate for the device
	 */
	public CZFWDeviceGDelegate getDeviceGDelegate()
	{
		return getGDelegate();
	}

	public CZFWBaseCardGDelegate getCardGDelegate()
	{
		return this.cardGDelegate;
	}

	public String getWanPortType()
	{
		return "";
	}

	public boolean isDownloadImageApplicable()
	{
		return true;
	}

	public boolean isRebootAllCardsApplicable()
	{
		return true;
	}

	public boolean areStatsApplicable()
	{
		return false;
	}

	public String getServiceType()
	{
		return "Config";
	}

	protected void initGraphics()
	{
		CSDeviceData device = (CSDeviceData) getData();

		// The factory result is cast to the access termination delegate, so for this device type
		// the factory must return that class or a ClassCastException follows.
		this.gDelegate = (CZFWAccessTerminationDeviceGDelegate) CZFWDeviceGDelegateFactory.instance().create(this, getType());
		this.gDelegate.setLocation(new CZFWLocation(device.getPoint().getCurrentValue()));
		this.gDelegate.setLabel(getName());
		setBaseGDelegate(this.gDelegate);

		this.cardGDelegate = CZFWCardGDelegateFactory.instance().createStandAlone(this, getFactoryGraphicsType());
	}
}
