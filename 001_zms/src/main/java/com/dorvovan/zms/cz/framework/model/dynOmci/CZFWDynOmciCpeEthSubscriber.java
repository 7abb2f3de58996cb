/*
 * Tree node for one DynOmciCpeEthSubscriber record; it takes its label from the data's name
 * attribute, reports the Config service type and adds no graphics.
 */
package com.dorvovan.zms.cz.framework.model.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeEthSubscriberData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;

public class CZFWDynOmciCpeEthSubscriber extends CZFWInstance {
	public CZFWDynOmciCpeEthSubscriber(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}
	public CZFWDynOmciCpeEthSubscriber() {
		super();
	}
	
	public String createName() {
		// The cast expects CSDynOmciCpeEthSubscriberData and throws ClassCastException for
		// anything else.
		CSDynOmciCpeEthSubscriberData data = (CSDynOmciCpeEthSubscriberData)getData();
		return data.getName().getCurrentValueAsString();
	}
	
	public String getServiceType() {
		return "Config";
	}
	
	protected void initGraphics() {}
}
