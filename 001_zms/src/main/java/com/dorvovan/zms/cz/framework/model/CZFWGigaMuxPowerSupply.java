/*
 * Tree node for one power supply, labelled with the performance id string read from its data,
 * reported under the Config service type, with no graphics of its own.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxPowerSupplyData;

public class CZFWGigaMuxPowerSupply extends CZFWInstance
{
	public CZFWGigaMuxPowerSupply()
	{
	}

	public CZFWGigaMuxPowerSupply(BaseData data, CZFWBaseObject parent)
	{
		super(data, parent);
	}

	public String createName()
    {
		CSGigaMuxPowerSupplyData data = (CSGigaMuxPowerSupplyData)getData();
		return data.getPsPerfID().getCurrentValueAsString();
    }

	public String getServiceType()
	{
		return "Config";
	}
	
	protected void initGraphics()
	{
	}
}
