/*
 * Tree node for one IMN static route, named by the route's destination IP as read from its data
 * record, reported under the Config service type and drawing no extra graphics.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxImnStaticRouteData;

public class CZFWGigaMuxIMNStaticRoute extends CZFWInstance
{
	public CZFWGigaMuxIMNStaticRoute()
	{
	}

	public CZFWGigaMuxIMNStaticRoute(BaseData data, CZFWBaseObject parent)
	{
		super(data, parent);
	}

	public String createName()
    {
		CSGigaMuxImnStaticRouteData data = (CSGigaMuxImnStaticRouteData)getData();
		return data.getImnStaticRouteIpDest().getCurrentValueAsString();
    }

	public String getServiceType()
	{
		return "Config";
	}
	
	protected void initGraphics()
	{
	}
	
}
