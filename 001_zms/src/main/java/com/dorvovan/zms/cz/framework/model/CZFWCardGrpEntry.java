/*
 * Tree node for one card group entry record, created by CZFWCardGrpEntryContainer and labelled
 * with the record's current name value.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSCardGroupEntryData;

public class CZFWCardGrpEntry extends CZFWInstance
{
	public CZFWCardGrpEntry() {
		super();
	}
	
	public CZFWCardGrpEntry(BaseData data, CZFWBaseObject par) {
		super(data, par);
	}
	
	public String createName() {
		// Assumes CSCardGroupEntryData; any other data type throws ClassCastException here.
		CSCardGroupEntryData data = (CSCardGroupEntryData) getData();
		return data.getName().getCurrentValueAsString();
	}

	protected void initGraphics() {
	
	}
}
