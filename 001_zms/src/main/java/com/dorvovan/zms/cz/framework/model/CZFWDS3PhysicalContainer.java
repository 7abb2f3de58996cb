/*
 * Physical container for T3_Physical records, with its own resource name and the t3Physical model
 * factory type; all other behaviour comes from CZFWPhysicalContainer.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZFWDS3PhysicalContainer extends CZFWPhysicalContainer {
	
	public CZFWDS3PhysicalContainer(CZFWBaseObject parent) {
		super("T3_Physical", parent);
	}

	
	public String createName() {
		return CZRResBundle.getString("properties.framework", "T3E3Physical");
	}
	
	public String getModelFactoryType() {
		return "t3Physical";
	}
}
