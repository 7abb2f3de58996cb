/*
 * Physical container for GponOnu_Physical children that names no sort attribute, returning null
 * instead.
 */
package com.dorvovan.zms.cz.framework.model;

public class CZFWGponOnuPhysicalContainer extends CZFWPhysicalContainer 
{
	public CZFWGponOnuPhysicalContainer(CZFWBaseObject parent)
	{
		super("GponOnu_Physical",parent);
	}
	
	public String getSortAttr(){
		//no sorting attribute
		return null;
	}
}
