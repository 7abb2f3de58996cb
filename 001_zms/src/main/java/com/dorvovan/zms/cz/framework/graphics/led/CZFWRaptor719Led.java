/*
 * Raptor LED bound to the shared Raptor719 descriptor instance for its type and image.
 */
package com.dorvovan.zms.cz.framework.graphics.led;

public class CZFWRaptor719Led extends CZFWRaptorLed {

	public CZFWRaptor719Led(int number) {
		super(number, CZFWRaptor719LedGDescriptor.instance());
	}
}
