/*
 * Delegate that hands the single RJ45 ZRG descriptor to its base.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWRj45ZrgPort extends CZFWPortGDelegate {
	public CZFWRj45ZrgPort() {
		super(CZFWRj45ZrgPortGDescriptor.instance());
	}
}
