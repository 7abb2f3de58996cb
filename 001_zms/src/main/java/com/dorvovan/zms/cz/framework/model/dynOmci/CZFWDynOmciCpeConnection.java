/*
 * Tree node for one DynOmciCpeConnection record, named from its data, tagged with the Config
 * service type and drawing no extra graphics.
 */
package com.dorvovan.zms.cz.framework.model.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeConnectionData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;

public class CZFWDynOmciCpeConnection extends CZFWInstance {
	public CZFWDynOmciCpeConnection(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}
	public CZFWDynOmciCpeConnection() {
		super();
	}
	
	public String createName() {
		// Data of any other type throws ClassCastException; the name is the name attribute's
		// current value as a string.
		CSDynOmciCpeConnectionData data = (CSDynOmciCpeConnectionData)getData();
		return data.getName().getCurrentValueAsString();
	}
	
	public String getServiceType() {
		return "Config";
	}
	
	protected void initGraphics() {}
}
