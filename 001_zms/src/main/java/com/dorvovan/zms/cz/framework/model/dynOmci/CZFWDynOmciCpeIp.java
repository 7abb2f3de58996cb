/*
 * Tree node for one DynOmciCpeIp record, labelled by the current value of its name attribute,
 * serving Config and drawing nothing extra.
 */
package com.dorvovan.zms.cz.framework.model.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeIpData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;

public class CZFWDynOmciCpeIp extends CZFWInstance {
	public CZFWDynOmciCpeIp(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}
	public CZFWDynOmciCpeIp() {
		super();
	}
	
	public String createName() {
		// A data object of any other type throws ClassCastException here.
		CSDynOmciCpeIpData data = (CSDynOmciCpeIpData)getData();
		return data.getName().getCurrentValueAsString();
	}
	
	public String getServiceType() {
		return "Config";
	}
	
	protected void initGraphics() {}
}
