/*
 * Delegate that hands the single RJ45 Raptor100 descriptor to its base.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWRj45Raptor100Port extends CZFWPortGDelegate {
	public CZFWRj45Raptor100Port() {
		super(CZFWRj45Raptor100PortGDescriptor.instance());
	}
}
