/*
 * Acts as the Admin root node. It reports itself as an instance and builds no children from data.
 * It has no service type, an empty template type and no graphics, and it shows the user icons.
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
public class CZFWAdminRoot extends CZFWContainer
{

	/**
	 * Constructor.
	 */
	public CZFWAdminRoot(CZFWBaseObject parent)
	{
		super(parent);
	}

	public CZFWBaseObject createInstance(BaseData data)
	{
		// Returns null for any data, so no child instances are built under this node.
		return null;
	}

	public String getTemplateType()
	{
		return "";
	}

	public boolean isInstance()
	{
		return true;
	}

	public String getServiceType()
	{
		return null;
	}

	public String createName()
	{
		return CZRResBundle.getString("properties.framework", "Admin");
	}

	public String getPermissionKey()
	{
		// The key is a fixed descriptive sentence, not one of the short keys the other containers
		// return.
		return "No Permissions allowed for this object";
	}

	protected void initGraphics()
	{
	}

	// Small Icons
	protected ImageIcon initSmallIcon()
	{
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "user.gif");
	}

	// Large Icons
	protected ImageIcon initLargeIcon()
	{
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "user32.gif");
	}
}
