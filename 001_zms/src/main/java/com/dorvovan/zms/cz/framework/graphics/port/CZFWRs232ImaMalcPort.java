/*
 * Delegate whose constructor passes the shared RS232 IMA Malc descriptor upward.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWRs232ImaMalcPort extends CZFWPortGDelegate {
	public CZFWRs232ImaMalcPort() {
		super(CZFWRs232ImaMalcPortGDescriptor.instance());
	}
}
