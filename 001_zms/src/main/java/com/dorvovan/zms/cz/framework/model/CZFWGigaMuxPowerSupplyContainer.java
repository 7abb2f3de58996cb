/*
 * Container node for power supplies under the type key GigaMuxPowerSupply, turning each data
 * record into a child power supply node parented to itself and taking its own label from the
 * resource bundle.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWGigaMuxPowerSupplyContainer extends CZFWContainer
{
	public CZFWGigaMuxPowerSupplyContainer(CZFWBaseObject parent)
	{
		super("GigaMuxPowerSupply",parent);
	}

	public CZFWBaseObject createInstance(BaseData data)
	{
		return new CZFWGigaMuxPowerSupply(data,this);
	}

	public String getTemplateType()
	{
		return null;
	}

    protected ImageIcon initSmallIcon()
    {
        // Small and large icons load the same image from the same resource folder.
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
    }

    protected ImageIcon initLargeIcon()
    {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
    }

	public String getPermissionKey()
	{
		// Shares the static route container's permission key literal.
		return "GigaMuxImnStaticRoute";
	}
	
	public String createName()
	{
		return CZRResBundle.getString("properties.framework", "GigaMuxPowerSupply");
	}
	
}
