/*
 * Physical container for the GponOlt_Physical type whose tree label is the fixed text OLTs.
 */
package com.dorvovan.zms.cz.framework.model;

public class CZFWGponOltPhysicalContainer extends CZFWPhysicalContainer 
{
	public CZFWGponOltPhysicalContainer(CZFWBaseObject parent)
	{
		super("GponOlt_Physical",parent);
	}
	
	public String createName()
	{
		return "OLTs";
	}
	
}
