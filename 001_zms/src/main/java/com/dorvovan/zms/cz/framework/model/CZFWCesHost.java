/*
 * Tree node for one CES configuration record, requesting the "Config" service and named from the
 * record's handle rather than from a name attribute.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSCesConfigData;

public class CZFWCesHost extends CZFWInstance
{
	public CZFWCesHost() {
		super();
	}
	
	/**
	 * Constructor.
	 */
	public CZFWCesHost(BaseData data, CZFWBaseObject par) {
		super(data, par);
	}
	
	/**
	 * Name
	 */
	public String createName() {
		CSCesConfigData data = (CSCesConfigData) getData();
		// Appends a fixed suffix to the handle's object name, so an object name of "hostA" gives
		// "hostACesConfig"; assumes CSCesConfigData.
		return data.getHandle().getObjectName() + "CesConfig";
	}
	
	public String getServiceType() {
		return "Config";
	}

	/**
	 * Initialize domain specific graphics.
	 */
	protected void initGraphics() {
	
	}
}
