/*
 * Delegate built on the descriptor that CZFWRs232PortGDescriptor.instance() returns.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWRs232Port extends CZFWPortGDelegate {
	public CZFWRs232Port() {
		super(CZFWRs232PortGDescriptor.instance());
	}
}
