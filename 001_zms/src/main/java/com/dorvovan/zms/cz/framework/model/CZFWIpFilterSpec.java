package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIpFilterSpecData;

/**
 * CZFWIpFilterSpec represents a framework object which is
 * an instance of an IP Filter Spec Object.
 */
public class CZFWIpFilterSpec extends CZFWInstance
{
	/**
	 * Constructor
	 */
	public CZFWIpFilterSpec()
	{
		super();
	}

	/**
	 * Constructor
	 */
	public CZFWIpFilterSpec(BaseData data, CZFWBaseObject parent)
	{
		super(data, parent);
	}

	/**
	 * The row label is the filter spec's name field.
	 */
	public String createName()
	{
		// The cast assumes the data is CSIpFilterSpecData.
		CSIpFilterSpecData datum = (CSIpFilterSpecData) getData();

		return datum.getName().getCurrentValueAsString();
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
