/*
 * Physical container fixed to the OltOnu_Physical type that reports no sort attribute.
 */
package com.dorvovan.zms.cz.framework.model;

public class CZFWOltOnuPhysicalContainer extends CZFWPhysicalContainer {

	public CZFWOltOnuPhysicalContainer(CZFWBaseObject parent) {
		super("OltOnu_Physical", parent);
	}
	
    public String getSortAttr() { return null; }
}
