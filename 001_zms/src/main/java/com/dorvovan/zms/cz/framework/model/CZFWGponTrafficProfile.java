/*
 * Tree node for one GPON traffic profile, labelled with the display string its data record builds,
 * reported under the Config service type and drawing no graphics.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSGponTrafficProfileData;

public class CZFWGponTrafficProfile extends CZFWInstance {

	public CZFWGponTrafficProfile()
	{
	}

	public CZFWGponTrafficProfile(BaseData data, CZFWBaseObject parent)
	{
		super(data, parent);
	}

	public String createName()
	{
        CSGponTrafficProfileData data = (CSGponTrafficProfileData)getData();
        return data.getDisplayString();
	}

	public String getServiceType()
	{
		return "Config";
	}

	protected void initGraphics()
	{
	}
}
