/*
 * Tree node for one ONU spec profile, named by the entity name string in its data, reported under
 * the Config service type and drawing no graphics.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSEntityData;

public class CZFWGponOnuSpecProfile extends CZFWInstance {

	public CZFWGponOnuSpecProfile()
	{
	}

	public CZFWGponOnuSpecProfile(BaseData data, CZFWBaseObject parent)
	{
		super(data, parent);
	}

	public String createName()
	{
        CSEntityData data = (CSEntityData)getData();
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
