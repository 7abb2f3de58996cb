package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * This is the Sonet APS Channel container for keeping organizing the CZFWSonetAPSChannel objects
 * in the tree.
 *
 */
public class CZFWSonetAPSChannelContainer extends CZFWContainer {

	/**
	 * Constructs a Sonet APS channel container object
	 * @param parent
	 */
	public CZFWSonetAPSChannelContainer(CZFWBaseObject parent)
	{
		// Type string must match the permission key below.
		super("ApsChannelConfig", parent);
	}

	/**
	 * Creates the CZFWSonetAPSChannel objects
	 */
	public CZFWBaseObject createInstance(BaseData data)
	{
		return new CZFWSonetAPSChannel(data, this);
	}

	/**
	 * Returns the localized name
	 */
	public String createName()
	{

	return CZRResBundle.getString("properties.framework","SonetAPSChannel");
	}

    /**
     * Template container for the template trees
	 */
	public String getTemplateType()
	{
		return "ApsChannelConfigTemplate";
	}

	/**
	 * Gets the model factory type used in CZFWModelTypeMap to look up the
	 * name (from the csro), data type, handle type, and mibs
	 */
	public String getModelFactoryType()
	{
		// Key used to look up this container's model type entry.
		return "SonetAPSChannel";
	}

	/**
	 * Returns the small icon
	 */
	protected ImageIcon initSmallIcon()
	{
		// Same images as the APS group container.
		ImageIcon img;
		img = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ig.gif");
		return img;
	}

	/**
	 * Returns the large icon
	 */
	protected ImageIcon initLargeIcon()
	{
		ImageIcon img;
		img = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ig32.gif");
		return img;
	}


    	public String getPermissionKey() {
			return "ApsChannelConfig";
	}

}
