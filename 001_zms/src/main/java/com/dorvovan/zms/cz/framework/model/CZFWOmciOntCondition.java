/*
 * Config-service entry with no graphics setup, named by String.valueOf of its data's handle id;
 * the data and its handle must be non-null.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;

public class CZFWOmciOntCondition extends CZFWInstance {
	
	public CZFWOmciOntCondition() {
	}
	
	public CZFWOmciOntCondition(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}
	
	public String createName() {
		return String.valueOf(getData().getHandle().getHandleId());
	}
	
	protected void initGraphics() {
	}
	
	public String getServiceType(){ return "Config"; }
}
