/*
 * Tree node for one external alarm input, labelled with that input's id as read from its data
 * record, reported under the Config service type, with no graphics of its own.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxExtAlarmData;

public class CZFWGigaMuxExtAlarm extends CZFWInstance
{
	public CZFWGigaMuxExtAlarm()
	{
	}

	public CZFWGigaMuxExtAlarm(BaseData data, CZFWBaseObject parent)
	{
		super(data, parent);
	}

	public String createName()
    {
		CSGigaMuxExtAlarmData data = (CSGigaMuxExtAlarmData)getData();
		return data.getSysExtAlarmInputId().getCurrentValueAsString();
    }

	public String getServiceType()
	{
		return "Config";
	}
	
	protected void initGraphics()
	{
	}
	
}
