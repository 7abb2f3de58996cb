/*
 * Tree node for one DynOmciCpePweSubscriber record; its display name is the current value of the
 * data's name attribute, its service type is Config and it adds no graphics of its own.
 */
package com.dorvovan.zms.cz.framework.model.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpePweSubscriberData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;

public class CZFWDynOmciCpePweSubscriber extends CZFWInstance {
	public CZFWDynOmciCpePweSubscriber(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}
	public CZFWDynOmciCpePweSubscriber() {
		super();
	}
	
	public String createName() {
		// The cast expects CSDynOmciCpePweSubscriberData and throws ClassCastException for other
		// data.
		CSDynOmciCpePweSubscriberData data = (CSDynOmciCpePweSubscriberData)getData();
		return data.getName().getCurrentValueAsString();
	}
	
	public String getServiceType() {
		return "Config";
	}
	
	protected void initGraphics() {}
}
