package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZFWIpNetToMediaContainer is a container for a list of IP NetToMedia Objects.
 */
public class CZFWIpNetToMediaContainer extends CZFWContainer
{
	/**
	 * Constructor
	 */
	public CZFWIpNetToMediaContainer(CZFWBaseObject parent)
	{
		// The type string has to match the net-to-media data type.
		super("IpNetToMedia", parent);
	}

	/** Creates a new instance from the data */
	public CZFWBaseObject createInstance(BaseData data)
	{
		// Each row becomes a CZFWIpNetToMedia owned by this container.
		return new CZFWIpNetToMedia(data, this);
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
		// This key controls access to the net-to-media list.
		return "IpNetToMedia";
	}

	/**
	 * Returns the label
	 *
	 * @return	The label
	 */
	public String createName()
	{
		// The label is read from properties.framework under the key NetToMedia.
		return CZRResBundle.getString("properties.framework", "NetToMedia");
	}

	/** Returns the template type */
	public String getTemplateType()
	{
		return "IpNetToMediaTemplate"; 
	}

}
