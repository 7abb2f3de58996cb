package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSIpCidrRouteData;

/**
 * CZFWIpCidrRoute represents a framework object which is
 * an instance of an IP CIDR Route Object.
 */
public class CZFWIpCidrRoute extends CZFWInstance
{
	/**
	 * Constructor
	 */
	public CZFWIpCidrRoute()
	{
		super();
	}

	/**
	 * Constructor
	 */
	public CZFWIpCidrRoute(BaseData data, CZFWBaseObject parent)
	{
		super( data,parent );
	}

	/** Builds the name from the CIDR destination and the handle id */
	public String createName()
	{
		// The cast assumes the data was built for this type; other data throws ClassCastException.
		CSIpCidrRouteData datum = (CSIpCidrRouteData) getData();
		BaseHandle handle       = datum.getHandle();

		// The label joins the CIDR destination and the handle id with " - ", because the
		// destination alone may not be unique.
		String strName =
            datum.getCidrDest().getCurrentValueAsString()+ 
            " - " +
            handle.getId().getCurrentValueAsString();

        return strName;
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
