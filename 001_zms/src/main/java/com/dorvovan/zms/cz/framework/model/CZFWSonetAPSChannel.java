/*
 * Tree node for one SONET APS channel, labelled with the name attribute of its
 * CSApsChannelConfigData; initGraphics is empty, so it sets up no graphics.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSApsChannelConfigData;

public class CZFWSonetAPSChannel extends CZFWInstance
{


	public CZFWSonetAPSChannel(BaseData baseData,CZFWBaseObject parent)
	{
		super(baseData,parent);
	}

	public CZFWSonetAPSChannel() {
	}

    public String createName()
    {
		CSApsChannelConfigData data= (CSApsChannelConfigData)getData();
		return data.getName().getCurrentValueAsString();
    }

    protected void initGraphics()
    {
    }

}
