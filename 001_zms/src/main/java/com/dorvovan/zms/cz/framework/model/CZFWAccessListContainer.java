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

	/**
	 * No graphicsInit call here, unlike the ATM containers; CZFWAccessList has empty graphics
	 * anyway.
	 */
	public CZFWBaseObject createInstance(BaseData data)
	{
		CZFWAccessList list = new CZFWAccessList(data, this);
		return list;
	}

	/**
	 * A null template type means this container offers no template.
	 */
	public String getTemplateType()
	{
		return null;
	}

	// Small Icons
	protected ImageIcon initSmallIcon()
	{
		ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
		return icon;
	}

	// Large Icons
	protected ImageIcon initLargeIcon()
	{
		ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
		return icon;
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
