/*
 * Delegate that hands the single RJ45 Malc descriptor to its base.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWRj45MalcPort extends CZFWPortGDelegate {
	public CZFWRj45MalcPort() {
		super(CZFWRj45MalcPortGDescriptor.instance());
	}
}
