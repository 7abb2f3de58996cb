package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIpStaticRouteData;

/**
 * A CZFW IP static route is an CZFW instance.
 * <br>
 *-----------------------------------------------------------------------------
 * Class name:             CZFWIpStaticRoute
 * <br>
 * Description:            CZFW IP static route
 * <br>
 *-----------------------------------------------------------------------------
 */
public class CZFWIpStaticRoute extends CZFWInstance
{
    /**
     * Held only on this object and set from outside; nothing here derives it from the route data.
     */
    private String ifName;
    
	public CZFWIpStaticRoute()
	{
		super();
	}

	public CZFWIpStaticRoute(BaseData data, CZFWBaseObject parent)
	{
		super(data, parent);
	}

    /*
	 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
	 */
	public String createName()
	{
		// The cast assumes CSIpStaticRouteData; any other data type throws ClassCastException.
		CSIpStaticRouteData d = (CSIpStaticRouteData)getData();
		// The node is named by its destination value alone.
		return d.getDest().getCurrentValueAsString();
	}
	
    /*
     * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#getServiceType() 
     */
    public String getServiceType()
    {
        return "Config";
    }

	protected void initGraphics() {
	}

    /**
     * @return Returns the ifName.
     */
    public String getIfName()
    {
        return ifName;
    }
    
    /**
     * @param ifName The ifName to set.
     */
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }
}
