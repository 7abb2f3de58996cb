/*
 * Groups access list nodes. It wraps each data object in a CZFWAccessList with itself as parent
 * and supplies the folder label and permission key. The same icon is used for both sizes, and no
 * template type is given.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * A container.
 * 
 */
public class CZFWAccessListContainer extends CZFWContainer
{
	/**
	 * Constructor.
	 */
	public CZFWAccessListContainer(CZFWBaseObject parent)
	{
		super("AccessList", parent);
	}

	public CZFWBaseObject createInstance(BaseData data)
	{
		// No graphics setup is run on the new child here, and CZFWAccessList leaves initGraphics
		// empty.
		return new CZFWAccessList(data, this);
	}

	public String getTemplateType()
	{
		return null;
	}

	// Small Icons
	protected ImageIcon initSmallIcon()
	{
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
	}

	// Large Icons
	protected ImageIcon initLargeIcon()
	{
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
	}

	public String getPermissionKey()
	{
		return "AccessList";
	}

	public String createName()
	{
		return CZRResBundle.getString("properties.framework", "AccessList");
	}
}
