/*
 * Groups access list entries. It wraps each data object in a CZFWAccessListEntry parented to
 * itself and supplies the folder label, permission key and device icons in small and large sizes.
 * getTemplateType returns null, so the folder names no template.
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
public class CZFWAccessListEntryContainer extends CZFWContainer
{
	/**
	 * Constructor.
	 */
	public CZFWAccessListEntryContainer(CZFWBaseObject parent)
	{
		super("AccessListEntry", parent);
	}

	public CZFWBaseObject createInstance(BaseData data)
	{
		// The child is returned without any graphics setup.
		return new CZFWAccessListEntry(data, this);
	}

	// Large Icons
	protected ImageIcon initLargeIcon()
	{
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device32.gif");
	}

	// Small Icons
	protected ImageIcon initSmallIcon()
	{
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device.gif");
	}

	public String getPermissionKey()
	{
		return "AccessListEntry";
	}

	public String getTemplateType()
	{
		return null;
	}

	public String createName()
	{
		return CZRResBundle.getString("properties.framework", "AccessListEntry");
	}
}
