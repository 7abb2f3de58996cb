/*
 * Delegate that hands the single ZEdge line descriptor to its base.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWRj45ZEdgeLinePort extends CZFWPortGDelegate {
	public CZFWRj45ZEdgeLinePort() {
		super(CZFWRj45ZEdgeLinePortGDescriptor.instance());
	}
}
