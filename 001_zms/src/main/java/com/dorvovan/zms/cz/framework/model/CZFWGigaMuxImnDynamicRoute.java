/*
 * Tree node for one IMN dynamic route, named by the destination IP from its data record, reported
 * as Config service and drawing no extra graphics.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxImnDynamicRouteData;

public class CZFWGigaMuxImnDynamicRoute extends CZFWInstance
{
	public CZFWGigaMuxImnDynamicRoute()
	{
	}

	public CZFWGigaMuxImnDynamicRoute(BaseData data, CZFWBaseObject parent)
	{
		super(data, parent);
	}

	public String createName()
    {
		// The cast throws ClassCastException unless the node was built from dynamic route data.
		CSGigaMuxImnDynamicRouteData data = (CSGigaMuxImnDynamicRouteData)getData();
		return data.getImnDynamicRouteIpDest().getCurrentValueAsString();
    }

	public String getServiceType()
	{
		return "Config";
	}
	
	protected void initGraphics()
	{
	}
	
}
