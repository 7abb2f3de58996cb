package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZFWIpDNSHostsContainer is a container for a list of IP DNS Hosts Objects.
 */
public class CZFWIpDNSHostsContainer extends CZFWContainer
{
	/**
	 * Constructor
	 */
	public CZFWIpDNSHostsContainer(CZFWBaseObject parent)
	{
		// The type string IpDnsResolverHost differs from the class name and has to match the DNS
		// host data type.
		super("IpDnsResolverHost", parent);
	}

	/** Creates a new instance from the data */
	public CZFWBaseObject createInstance(BaseData data)
	{
		// Each row becomes a CZFWIpDnsResolverHost owned by this container.
		return new CZFWIpDnsResolverHost(data, this);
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
		// This key controls access to the DNS host list.
		return "IpDnsResolverHost";
	}

	/**
	 * Returns the label
	 *
	 * @return	The label
	 */
	public String createName()
	{
		// The label is read from properties.framework under the key DNSHosts.
		return CZRResBundle.getString("properties.framework", "DNSHosts");
	}

	/** Returns the template type */
	public String getTemplateType()
	{
		return "IpDnsResolverHostTemplate"; 
	}

}
