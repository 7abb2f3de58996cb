package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIpRip2ConfigData;

/**
 * CZFWIpRip2 represents a framework object which is
 * an instance of an IP Rip2 Address Object.
 */
public class CZFWIpRip2 extends CZFWInstance
{
	/**
	 * Constructor
	 */
	public CZFWIpRip2()
	{
		super();
	}

	/**
	 * Constructor
	 */
	public CZFWIpRip2(BaseData data, CZFWBaseObject parent)
	{
		super(data, parent);
	}

	/**
	 * The row label is the RIP2 configuration's address.
	 */
	public String createName()
	{
		// The cast assumes the data is CSIpRip2ConfigData.
		CSIpRip2ConfigData datum = (CSIpRip2ConfigData) getData();

		return datum.getAddress().getCurrentValueAsString();
	}

	/**
	 * Returns the service type for this object
	 *
	 * @return	CZFW_SERVICE_FAULT or CZFW_SERVICE_CONFIG
	 *
	 * @see	CZFWInstance
	 */
	public String getServiceType()
	{
		return "Config";
	}

	/** No icons to set */
	protected void initGraphics()
	{
	}

}
