/*
 * Tree node for one card group record, created by CZFWCardGroupContainer around a BaseData and
 * labelled with that record's current name value.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSCardGroupData;

public class CZFWCardGroup extends CZFWInstance
{
	public CZFWCardGroup() {
		super();
	}
	
	public CZFWCardGroup(BaseData data, CZFWBaseObject par) {
		super(data, par);
	}
	
	public String createName() {
		// Assumes CSCardGroupData; any other data type throws ClassCastException here.
		CSCardGroupData data = (CSCardGroupData) getData();
		return data.getName().getCurrentValueAsString();
	}

	protected void initGraphics() {
	
	}
}
