/*
 * Delegate that hands the single RS232 MTAC Malc descriptor to its base.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWRs232MtacMalcPort extends CZFWPortGDelegate {
	public CZFWRs232MtacMalcPort() {
		super(CZFWRs232MtacMalcPortGDescriptor.instance());
	}
}
