/*
 * Container node that groups IMN static route nodes under the type key GigaMuxImnStaticRoute,
 * wrapping each data record it receives in a child route node parented to itself.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWGigaMuxIMNStaticRouteContainer extends CZFWContainer
{
	public CZFWGigaMuxIMNStaticRouteContainer(CZFWBaseObject parent)
	{
		super("GigaMuxImnStaticRoute",parent);
	}

	public CZFWBaseObject createInstance(BaseData data)
	{
		return new CZFWGigaMuxIMNStaticRoute(data,this);
	}

	public String getTemplateType()
	{
		// Unlike the sibling GigaMux containers here, which return null, this one names a template
		// type.
		return "GigaMuxImnStaticRouteTemplate";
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
		return "GigaMuxImnStaticRoute";
	}
	
    public String createName()
    {
		// The label comes from the properties.framework bundle, not from any route data.
		return CZRResBundle.getString("properties.framework", "GigaMuxIMNStaticRoute");
    }
	
	
}
