package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Title: CZFWBulkStatsConfigContainer
 * <p>Description: This class is a container of bulk stats config objects for the Framework view.
 */
public class CZFWBulkStatsConfigContainer extends CZFWContainer
{
	/**
	 * Class Constructor
	 * @param parent Parent object for this container.
	 */
	public CZFWBulkStatsConfigContainer(CZFWBaseObject parent)
	{
		// The type string, permission key and bundle key are all "BulkStatsConfig".
		super("BulkStatsConfig", parent);
	}

	public CZFWBaseObject createInstance(BaseData data)
	{
		// New instances are parented to this container.
		return new CZFWBulkStatsConfig(data, this);
	}
 public String getTemplateType()
	{
		// Unlike the other bulk containers, this one names a template type.
		return "BulkStatsConfigTemplate";
	}

	public String getPermissionKey()
	{
		return "BulkStatsConfig";
	}

 	public String getServiceType()
	{
		return "Config";
	}

    protected ImageIcon initLargeIcon()
    {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
    }

	protected ImageIcon initSmallIcon()
	{
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
	}

	public String createName()
	{
			// Label comes from the properties.framework bundle under "BulkStatsConfig".
			return CZRResBundle.getString("properties.framework", "BulkStatsConfig");
	}
}
