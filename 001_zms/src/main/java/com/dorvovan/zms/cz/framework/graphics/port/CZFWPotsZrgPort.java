/*
 * Port delegate built on the shared POTS ZRG descriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWPotsZrgPort extends CZFWPortGDelegate {
	public CZFWPotsZrgPort() {
		super(CZFWPotsZrgPortGDescriptor.instance());
	}
}
