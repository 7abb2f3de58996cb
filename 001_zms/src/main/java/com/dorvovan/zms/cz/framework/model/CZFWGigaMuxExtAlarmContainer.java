/*
 * Container node that groups external alarm nodes under the type key GigaMuxExtAlarm: it wraps
 * each data record it is handed in a new child node whose parent is this container, and takes its
 * own label from the framework resource bundle.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWGigaMuxExtAlarmContainer extends CZFWContainer
{
	public CZFWGigaMuxExtAlarmContainer(CZFWBaseObject parent)
	{
		super("GigaMuxExtAlarm",parent);
	}

	public CZFWBaseObject createInstance(BaseData data)
	{
		return new CZFWGigaMuxExtAlarm(data,this);
	}

	public String getTemplateType()
	{
		// Null means no template type is offered here.
		return null;
	}

    protected ImageIcon initSmallIcon()
    {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
    }

    protected ImageIcon initLargeIcon()
    {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
    }

	public String getPermissionKey()
	{
		// Same literal permission key as the IMN static route container.
		return "GigaMuxImnStaticRoute";
	}
	
    public String createName()
    {
		return CZRResBundle.getString("properties.framework", "GigaMuxExtAlarm");
    }
	
	
}
