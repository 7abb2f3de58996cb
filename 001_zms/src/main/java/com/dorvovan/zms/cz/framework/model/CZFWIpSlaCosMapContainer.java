package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZFWIpSlaCosMapContainer is a container for a list of IpSlaCosMap Objects.
 */
public class CZFWIpSlaCosMapContainer extends CZFWContainer
{
	/**
	 * Constructor
	 */
	public CZFWIpSlaCosMapContainer(CZFWBaseObject parent)
	{
		// The type string has to match the SLA CoS map data type.
		super("IpSlaCosMap", parent);
	}

	/** Creates a new instance from the data */
	public CZFWBaseObject createInstance(BaseData data)
	{
		// Each row becomes a CZFWIpSlaCosMap owned by this container.
		return new CZFWIpSlaCosMap(data, this);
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
		// This key controls access to the CoS map list.
		return "IpSlaCosMap";
	}

	/**
	 * Returns the label
	 *
	 * @return	The label
	 */
	public String createName()
	{
		// The label is read from properties.framework under the key IpSlaCosMap.
		return CZRResBundle.getString("properties.framework", "IpSlaCosMap");
	}

    /**
     * Returns the sort attribute for a particular managed object type. This value is
     * used when sorting the objects for tables.
     *
     * @return	The sort attribute
     */
	public String getSortAttr()
	{
		// Rows are sorted by dscpIndex, the same index the row label falls back to.
		return "dscpIndex";
	}

}
