/*
 * Delegate whose constructor passes the shared RS232 Raptor100 descriptor upward.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWRS232Raptor100Port extends CZFWPortGDelegate {
	public CZFWRS232Raptor100Port() {
		super(CZFWRS232Raptor100PortGDescriptor.instance());
	}
}
