/*
 * Tree node for one SIP dial plan; it is labelled with the name attribute of its
 * CSSipDialPlanData, belongs to the Config service and draws no graphics.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSSipDialPlanData;

public class CZFWSipDialPlan extends CZFWInstance
{


	public CZFWSipDialPlan( BaseData baseData,CZFWBaseObject parent)
	{
		super(baseData,parent);

	}

	public CZFWSipDialPlan(){}

    public String createName()
    {
		CSSipDialPlanData data= (CSSipDialPlanData)getData();
		return data.getName().getCurrentValueAsString();
    }

    public String getServiceType()
    {
        return "Config";
    }

	protected void initGraphics()
	{
	}

}
