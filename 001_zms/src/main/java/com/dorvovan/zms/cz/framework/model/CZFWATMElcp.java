/*
 * Deletable model node for an AAL2 ELCP entry, named directly from its data and without graphics.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSAal2ElcpData;

public class CZFWATMElcp extends CZFWInstance {


	public CZFWATMElcp(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}

	public CZFWATMElcp() {
		super();
	}

	public boolean isDeleteApplicable(){
		return true;
	}

	/**
	 * The name is the data's name attribute with nothing added.
	 */
	public String createName() {
		CSAal2ElcpData data = (CSAal2ElcpData)getData();
		String name = data.getName().getCurrentValueAsString();
		return name;	}
	
	protected void initGraphics() {}	

}
