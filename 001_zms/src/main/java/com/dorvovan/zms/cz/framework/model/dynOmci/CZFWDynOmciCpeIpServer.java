/*
 * Tree node for one DynOmciCpeIpServer record: its name is the data's name attribute as a string,
 * its service type is Config and it sets up no graphics.
 */
package com.dorvovan.zms.cz.framework.model.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeIpServerData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;

public class CZFWDynOmciCpeIpServer extends CZFWInstance {
	public CZFWDynOmciCpeIpServer(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}
	public CZFWDynOmciCpeIpServer() {
		super();
	}
	
	public String createName() {
		// Throws ClassCastException unless the data is CSDynOmciCpeIpServerData.
		CSDynOmciCpeIpServerData data = (CSDynOmciCpeIpServerData)getData();
		return data.getName().getCurrentValueAsString();
	}
	
	public String getServiceType() {
		return "Config";
	}
	
	protected void initGraphics() {}
}
