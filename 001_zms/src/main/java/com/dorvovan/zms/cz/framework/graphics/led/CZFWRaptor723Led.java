/*
 * Raptor LED bound to the shared Raptor723 descriptor instance for its type and image.
 */
package com.dorvovan.zms.cz.framework.graphics.led;

public class CZFWRaptor723Led extends CZFWRaptorLed {

	public CZFWRaptor723Led(int number) {
		super(number, CZFWRaptor723LedGDescriptor.instance());
	}
}
