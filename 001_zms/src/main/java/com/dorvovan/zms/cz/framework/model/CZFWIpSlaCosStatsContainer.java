package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZFWIpSlaCosStatsContainer is a container for a list of IpSlaCosStats Objects.
 */
public class CZFWIpSlaCosStatsContainer extends CZFWContainer
{
	/**
	 * Constructor
	 */
	public CZFWIpSlaCosStatsContainer(CZFWBaseObject parent)
	{
		// The type string has to match the SLA CoS stats data type.
		super("IpSlaCosStats", parent);
	}

	/** Creates a new instance from the data */
	public CZFWBaseObject createInstance(BaseData data)
	{
		// Each row becomes a CZFWIpSlaCosStats owned by this container.
		return new CZFWIpSlaCosStats(data, this);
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
		// This key controls access to the CoS stats list.
		return "IpSlaCosStats";
	}

	/**
	 * Returns the label
	 *
	 * @return	The label
	 */
	public String createName()
	{
		// The label is read from properties.framework under the key IpSlaCosStats.
		return CZRResBundle.getString("properties.framework", "IpSlaCosStats");
	}

}
