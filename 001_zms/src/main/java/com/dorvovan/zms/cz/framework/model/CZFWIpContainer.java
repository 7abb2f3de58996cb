package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EtherPhysicalHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZFWIpContainer is a container for a list of IP-Enabled Objects.
 */
public class CZFWIpContainer extends CZFWContainer
{
	/**
	 * Constructor
	 */
	public CZFWIpContainer(CZFWBaseObject parent)
	{
		// The Ip_Logical type makes each row a logical IP interface, built as CZFWLogical rather
		// than as an IP-specific class.
		super("Ip_Logical", parent);
	}

	/** Creates an instance from the data */
	public CZFWBaseObject createInstance(BaseData data)
	{
		return new CZFWLogical(data, this);
	}

	/** Returns the template type */
	public String getTemplateType()
	{
		// Templates are looked up under Ip_LogicalTemplate.
		return "Ip_LogicalTemplate";
	}

	/**
	 * Returns the filter handle for templates 
	 *
	 * @return	The filter handle
	 */
	public BaseHandle getTemplateFilterHandle()
	{
		BaseHandle handle = null;

		// Under an Ethernet physical parent, templates are filtered by the owning Device, not by
		// the port itself.
		if (getParentHandle() instanceof EtherPhysicalHandle)
		{
			// This relies on a Device ancestor existing above an Ethernet physical parent.
			handle = getParentInstance("Device").getHandle();
		}
		else
		{
			// For any other parent, that parent's own handle is the filter.
			handle = getParentHandle();
		}

		return handle;
	}

	/** Returns the permission key for accessing this object */
	public String getPermissionKey()
	{
		// The permission key is IpConfig, not the container type name.
		return "IpConfig";
	}

	/**
	 * Creates the small icon
	 *
	 * @return	The small icon
	 */
	protected ImageIcon initSmallIcon()
	{
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
				"ip.gif");
	}

	/**
	 * Creates the large icon
	 *
	 * @return	The large icon
	 */
	protected ImageIcon initLargeIcon()
	{
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
				"ip32.gif");
	}

	/** 
	 * Create the name of the container 
	 *
	 * @return	The name
	 */
	public String createName()
	{
		// The label is read from properties.framework under the key IPInterface.
		return CZRResBundle.getString("properties.framework", "IPInterface");
	}

}
