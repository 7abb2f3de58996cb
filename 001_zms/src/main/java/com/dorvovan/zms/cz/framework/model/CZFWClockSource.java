/*
 * Tree node for one system clock record, created with a BaseData and a parent and labelled with
 * the record's current name value.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSSystemClockData;

/**
 * CZFWClockSource represents
 * a Clock Source/Interface
 */
public class CZFWClockSource extends CZFWInstance
{
	public CZFWClockSource(BaseData data, CZFWBaseObject par) {
		super(data, par);
	}
	
	public CZFWClockSource() {
		super();
	}
	
	
	public String createName() {
		// Assumes CSSystemClockData; any other data type throws ClassCastException here.
		CSSystemClockData data = (CSSystemClockData) getData();
		return data.getName().getCurrentValueAsString();
	}
	
	/**
	 * Initialize domain specific graphics.
	 */
	protected void initGraphics() {
	
	}
}
