/*
 * Physical container for GponOnu1U_Physical children that names no sort attribute, returning null
 * instead.
 */
package com.dorvovan.zms.cz.framework.model;

public class CZFWGponOnu1UPhysicalContainer extends CZFWPhysicalContainer 
{
	public CZFWGponOnu1UPhysicalContainer(CZFWBaseObject parent)
	{
		super("GponOnu1U_Physical",parent);
	}
	
	public String getSortAttr(){
		//no sorting attribute
		return null;
	}
}
