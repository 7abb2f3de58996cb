package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSApsGroupConfigData;

/**
 * Tree node for one SONET APS group, labelled with the name attribute of its CSApsGroupConfigData;
 * initGraphics is empty, so it sets up no graphics.
 */
public class CZFWSonetAPSGroup extends CZFWInstance
{

	public CZFWSonetAPSGroup(BaseData baseData,CZFWBaseObject parent)
	{
		super(baseData,parent);
	}

	public CZFWSonetAPSGroup() {
	}

    public String createName()
    {
		CSApsGroupConfigData data= (CSApsGroupConfigData)getData();
		return data.getName().getCurrentValueAsString();
    }

    protected void initGraphics()
    {
    }
}
