package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIpDnsResolverHostData;

/**
 * CZFWIpDnsResolverHost represents a framework object which is
 * an instance of an IP Dns Resolver Hosts Object.
 */
public class CZFWIpDnsResolverHost extends CZFWInstance
{
	/**
	 * Constructor
	 */
	public CZFWIpDnsResolverHost()
	{
		super();
	}

	/**
	 * Constructor
	 */
	public CZFWIpDnsResolverHost(BaseData data, CZFWBaseObject parent)
	{
		super(data, parent);
	}

	/**
	 * The row label is the host name, so hosts sharing a name show the same label.
	 */
	public String createName()
	{
		// The cast assumes the data is CSIpDnsResolverHostData.
		CSIpDnsResolverHostData datum = (CSIpDnsResolverHostData) getData();

		return datum.getHostName().getCurrentValueAsString();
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
