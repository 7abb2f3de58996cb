package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZFWIpCidrRouteContainer is a container for a list of IP CIDR Route Objects.
 */
public class CZFWIpCidrRouteContainer extends CZFWContainer
{
	/**
	 * Constructor
	 */
	public CZFWIpCidrRouteContainer(CZFWBaseObject parent)
	{
		// The type string has to match the CIDR route data type for the rows to load.
		super("IpCidrRoute", parent);
	}

	/** Creates a new instance from the data */
	public CZFWBaseObject createInstance(BaseData data)
	{
		// Each row becomes a CZFWIpCidrRoute owned by this container.
		return new CZFWIpCidrRoute(data, this);
	}

	/**
	 * Creates the small icon
	 *
	 * @return	The icon
	 */
	protected ImageIcon initSmallIcon()
	{
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
				"ip.gif");
	}

	/**
	 * Creates the large icon
	 *
	 * @return	The icon
	 */
	protected ImageIcon initLargeIcon()
	{
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
				"ip32.gif");
	}

	/** Returns the permission key */
	public String getPermissionKey()
	{
		// This permission key decides access to the CIDR route list.
		return "IpCidrRoute";
	}

	/**
	 * Returns the label
	 *
	 * @return	The label
	 */
	public String createName()
	{
		// The label is read from properties.framework under the key CIDRRoute.
		return 
			CZRResBundle.getString("properties.framework", 
					"CIDRRoute");
	}

	/** Returns the template type */
	public String getTemplateType()
	{
		// Templates for new CIDR routes are looked up under this type name.
		return "IpCidrRouteTemplate"; 
	}

}
