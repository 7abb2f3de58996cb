/*
 * Delegate whose constructor passes the shared plain RJ45 descriptor upward.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWRj45Port extends CZFWPortGDelegate {
	public CZFWRj45Port() {
		super(CZFWRj45PortGDescriptor.instance());
	}
}
