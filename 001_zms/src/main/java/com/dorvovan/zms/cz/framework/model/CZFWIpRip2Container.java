package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZFWIpRip2Container is a container for a list of IP Rip2 Objects.
 */
public class CZFWIpRip2Container extends CZFWContainer
{
	/**
	 * Constructor
	 */
	public CZFWIpRip2Container(CZFWBaseObject parent)
	{
		// The type string IpRip2Config has to match the RIP2 data type.
		super("IpRip2Config", parent);
	}

	/** Creates a new instance from the data */
	public CZFWBaseObject createInstance(BaseData data)
	{
		// Each row becomes a CZFWIpRip2 owned by this container.
		return new CZFWIpRip2(data, this);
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
		// This key controls access to RIP2 configuration.
		return "IpRip2Config";
	}

	/**
	 * Returns the label
	 *
	 * @return	The label
	 */
	public String createName()
	{
		// The label is read from properties.framework under the key RIP2Config.
		return CZRResBundle.getString("properties.framework", "RIP2Config");
	}

	/** Returns the template type */
	public String getTemplateType()
	{
		return "IpRip2ConfigTemplate"; 
	}

}
