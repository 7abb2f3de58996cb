/*
 * Container node for IP static routes. Each data record becomes a CZFWIpStaticRoute child with
 * this container as its parent. The class supplies the template type, permission key, small and
 * large icons, and the localized group label.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * A CZFW IP static route container is an CZFW container.
 * <br>
 *-----------------------------------------------------------------------------
 * Class name:             CZFWIpStaticRouteContainer
 * <br>
 * Description:            CZFW IP static route container
 * <br>
 *-----------------------------------------------------------------------------
 */
public class CZFWIpStaticRouteContainer extends CZFWContainer
{
	public CZFWIpStaticRouteContainer(CZFWBaseObject parent)
	{
		// "IpStaticRoute" is the type key passed to CZFWContainer, and it is the same string as
		// the permission key.
		super("IpStaticRoute", parent);
	}

	public CZFWBaseObject createInstance(BaseData data)
	{
		// The new route gets this container as its parent.
		return new CZFWIpStaticRoute(data, this);
	}
    
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initSmallIcon()
	 */
	protected ImageIcon initSmallIcon() {
		// The small icon is ip.gif and the large icon is ip32.gif, both from the same resource
		// folder.
		ImageIcon icon = CZRImageLoader.getImageIcon(
							"com/dorvovan/zms/cz/resources/images/",
							"ip.gif");
		return icon;
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initLargeIcon()
	 */
	protected ImageIcon initLargeIcon() {
		ImageIcon icon = CZRImageLoader.getImageIcon(
							"com/dorvovan/zms/cz/resources/images/",
							"ip32.gif");
		return icon;
	}
    
    public String getPermissionKey()
    {
        return "IpStaticRoute";
    }

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createName()
	 */
	public String createName() {
		// The label key is "StaticRoute", not the "IpStaticRoute" string used as type and
		// permission key, so the bundle entry must exist under the shorter name.
		return CZRResBundle.getString("properties.framework", "StaticRoute");
	}	
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getTemplateType()
     */
    public String getTemplateType()
    {
        return "IpStaticRouteTemplate";
    }
}
