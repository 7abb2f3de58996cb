/*
 * Tree node for one DynOmciCpePwe record, named from its data's name attribute, of Config service
 * type and without extra graphics.
 */
package com.dorvovan.zms.cz.framework.model.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpePweData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;

public class CZFWDynOmciCpePwe extends CZFWInstance {
	public CZFWDynOmciCpePwe(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}
	public CZFWDynOmciCpePwe() {
		super();
	}
	
	public String createName() {
		// Only CSDynOmciCpePweData passes this cast; other data throws ClassCastException.
		CSDynOmciCpePweData data = (CSDynOmciCpePweData)getData();
		return data.getName().getCurrentValueAsString();
	}
	
	public String getServiceType() {
		return "Config";
	}
	
	protected void initGraphics() {}
}
