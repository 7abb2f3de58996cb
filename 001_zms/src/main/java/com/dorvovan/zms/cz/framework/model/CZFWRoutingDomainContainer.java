package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Container for modeling IP Routing Domain.
 *
 */

public class CZFWRoutingDomainContainer extends CZFWContainer
{

	/**
	 * Constructor
	 */
	public CZFWRoutingDomainContainer(CZFWBaseObject parent)
	{
		// The type string must match the permission key below and the type used to look up routing
		// domain data.
		super("IpRoutingDomain", parent);
	}


	/**
	 * Creates and initializes the CZFWIpRoutingDomain.
	 *
	 * @return the Routing Domain BaseObject
	 */
	public CZFWBaseObject createInstance(BaseData dom)
	{
		return new CZFWIpRoutingDomain(dom,this);
	}


	/**
	 * override in the subclass.  This should
	 * be a pointer to the xml properties item describing the permission key
	 * for this object.  The default behavior of depending on the object type
	 * of the container sometimes works and sometimes does not.
	 *
	 * @return the permission key of IP routing domains
	 */
	public String getPermissionKey()
	{
		return "IpRoutingDomain";
	}

	/**
	 * Small icon initializer
	 */
	protected ImageIcon initSmallIcon()
	{
	    ImageIcon img;
	    img = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ip.gif");
	    return img;
	}

	/**
	 * Large icon initializer
	 */
	protected ImageIcon initLargeIcon()
	{
	    ImageIcon img;
	    img = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ip32.gif");
	    return img;
	}

	public String createName()
	{
		return CZRResBundle.getString("properties.framework","RoutingDomain");
	}


	/**
	 * No template type, so no templates are offered for routing domains.
	 */
	public String getTemplateType()
	{
		return null;
	}

	/**
	 * Routing domains cannot be added from this container.
	 */
	public boolean isAddApplicable()
	{
			return false;
	}

	/**
	 * Key used to look up this container's model type entry.
	 */
	public String getModelFactoryType()
	{
		return "routingDomain";
	}
}
