package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZFWIpSlaGlobalContainer is a container for a list of IpSlaGlobal Objects.
 */
public class CZFWIpSlaGlobalContainer extends CZFWContainer
{
	/**
	 * Constructor
	 */
	public CZFWIpSlaGlobalContainer(CZFWBaseObject parent)
	{
		// The type string has to match the SLA global data type.
		super("IpSlaGlobal", parent);
	}

	/** Creates a new instance from the data */
	public CZFWBaseObject createInstance(BaseData data)
	{
		// Each row becomes a CZFWIpSlaGlobal owned by this container.
		return new CZFWIpSlaGlobal(data, this);
	}

	/** Returns the template type */
	public String getTemplateType()
	{
		// Returns null because no template exists for this type.
		return null;
	}

	/**
	 * Creates the small icon
	 *
	 * @return	The icon
	 */
	protected ImageIcon initSmallIcon()
	{
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
				"dorvovanIcon.gif");
	}

	/**
	 * Creates the large icon
	 *
	 * @return	The icon
	 */
	protected ImageIcon initLargeIcon()
	{
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
				"dorvovanIcon.gif");
	}

	/** Returns the permission key */
	public String getPermissionKey()
	{
		// This key controls access to the SLA global list.
		return "IpSlaGlobal";
	}

	/**
	 * Returns the label
	 *
	 * @return	The label
	 */
	public String createName()
	{
		// The label is read from properties.framework under the key IpSlaGlobal.
		return CZRResBundle.getString("properties.framework", "IpSlaGlobal");
	}

}
