package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIpNetToMediaData;

/**
 * CZFWIpNetToMedia represents a framework object which is
 * an instance of an IP Net To Media Object.
 */
public class CZFWIpNetToMedia extends CZFWInstance
{
	/**
	 * Constructor
	 */
	public CZFWIpNetToMedia()
	{
		super();
	}

	/**
	 * Constructor
	 */
	public CZFWIpNetToMedia(BaseData data, CZFWBaseObject parent)
	{
		super(data, parent);
	}

	/**
	 * The row label is the network address of the entry.
	 */
	public String createName()
	{
		CSIpNetToMediaData datum = (CSIpNetToMediaData) getData();

		return datum.getNetAddress().getCurrentValueAsString();
	}

	/**
	 * Net-to-media entries cannot be modified in place.
	 */
	public boolean isModifyApplicable()
	{
		return false;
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
