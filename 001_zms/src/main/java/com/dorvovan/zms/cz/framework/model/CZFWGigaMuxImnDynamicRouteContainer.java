/*
 * Container node for IMN dynamic routes under the type key GigaMuxImnDynamicRoute; each data
 * record handed to it becomes a child dynamic route node whose parent is this container, and its
 * own label comes from the resource bundle.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWGigaMuxImnDynamicRouteContainer extends CZFWContainer
{
	public CZFWGigaMuxImnDynamicRouteContainer(CZFWBaseObject parent)
	{
		super("GigaMuxImnDynamicRoute",parent);
	}

	public CZFWBaseObject createInstance(BaseData data)
	{
		return new CZFWGigaMuxImnDynamicRoute(data,this);
	}

	public String getTemplateType()
	{
		// Null means no template type is offered for this container.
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
		// Same literal permission key as the static route container.
		return "GigaMuxImnStaticRoute";
	}
	
    public String createName()
    {
		return CZRResBundle.getString("properties.framework", "GigaMuxImnDynamicRoute");
    }
	
	
}
