/*
 * Tree node for one community name record, requesting the "Config" service and labelled with the
 * record's current community name value.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSCommunityNameData;

public class CZFWCommunityName extends CZFWInstance
{
	public CZFWCommunityName() {
		super();
	}
	
	public CZFWCommunityName(BaseData data, CZFWBaseObject par) {
		super(data, par);
	}
	
	public String createName() {
		// Reads getCommunityName rather than getName; assumes CSCommunityNameData or throws
		// ClassCastException.
		CSCommunityNameData data = (CSCommunityNameData) getData();
		return data.getCommunityName().getCurrentValueAsString();
	}
	
	public String getServiceType() {
		return "Config";
	}

	protected void initGraphics() {
	
	}
}
