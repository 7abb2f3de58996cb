/*
 * Physical container built on the T1_Channel type, with its own resource name, no notification
 * type string, and the same t1Channel model factory type the channel container uses.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZFWDS1PhysicalContainer extends CZFWPhysicalContainer {
	
	public CZFWDS1PhysicalContainer(CZFWBaseObject parent) {
		super("T1_Channel", parent);
	}

	
	public String createName() {
		return CZRResBundle.getString("properties.framework", "T1Channel");
	}
	
	public String getNotificationTypeString() {
		return null;
	}
	
	public String getModelFactoryType() {
		return "t1Channel";
	}
}
