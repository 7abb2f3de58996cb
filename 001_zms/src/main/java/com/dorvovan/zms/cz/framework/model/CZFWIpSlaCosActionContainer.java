package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZFWIpSlaCosActionContainer is a container for a list of IpSlaCosAction Objects.
 */
public class CZFWIpSlaCosActionContainer extends CZFWContainer
{
	/**
	 * Constructor
	 */
	public CZFWIpSlaCosActionContainer(CZFWBaseObject parent)
	{
		// The type string has to match the SLA CoS action data type.
		super("IpSlaCosAction", parent);
	}

	/** Creates a new instance from the data */
	public CZFWBaseObject createInstance(BaseData data)
	{
		// Each row becomes a CZFWIpSlaCosAction owned by this container.
		return new CZFWIpSlaCosAction(data, this);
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
		// This key controls access to the CoS action list.
		return "IpSlaCosAction";
	}

	/**
	 * Returns the label
	 *
	 * @return	The label
	 */
	public String createName()
	{
		// The label is read from properties.framework under the key IpSlaCosAction.
		return CZRResBundle.getString("properties.framework", "IpSlaCosAction");
	}

    /**
     * Returns the sort attribute for a particular managed object type. This value is
     * used when sorting the objects for tables.
     *
     * @return	The sort attribute
     */
	public String getSortAttr()
	{
		// Table rows are sorted by actionIndex.
		return "actionIndex";
	}

}
