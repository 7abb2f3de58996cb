package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZFWIpAliasAddrContainer is a container for a list of IP Alias Address Objects.
 */
public class CZFWIpAliasAddrContainer extends CZFWContainer
{
	/**
	 * Constructor
	 */
	public CZFWIpAliasAddrContainer(CZFWBaseObject parent)
	{
		// The type string passed up names the managed object type this container lists and has to
		// match the data type used for its rows.
		super("IpAliasAddr", parent);
	}

	/** Creates a new instance from the data */
	public CZFWBaseObject createInstance(BaseData data)
	{
		// Each row becomes a CZFWIpAliasAddr with this container as its parent.
		return new CZFWIpAliasAddr(data, this);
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
		// This key controls which permission gates access to the list.
		return "IpAliasAddr";
	}

	/**
	 * Returns the label
	 *
	 * @return	The label
	 */
	public String createName()
	{
		// The label comes from the properties.framework bundle under the key IPAlias, so renaming
		// the key there changes it here.
		return 
			CZRResBundle.getString("properties.framework", 
					"IPAlias"); 
	}

	/** Returns the template type */
	public String getTemplateType()
	{
		// Templates for new rows are looked up by this type name.
		return "IpAliasAddrTemplate"; 
	}

}
