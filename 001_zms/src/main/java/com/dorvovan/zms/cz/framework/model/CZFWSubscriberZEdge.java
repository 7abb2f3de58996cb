/*
 * A ZEdge device shown under a subscriber, differing from its parent class only in graphics type
 * and in turning off subtree refresh.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;

public class CZFWSubscriberZEdge extends CZFWZEdge {

	/** Creates a new instance of CZFWSubscriberZEdge */
	public CZFWSubscriberZEdge(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}
	
	public boolean isRefreshSubtreeApplicable()
	{
		return false;
	}

	public String getGraphicsType() {
		return "Subscriber_ZEdge";
	}
}
