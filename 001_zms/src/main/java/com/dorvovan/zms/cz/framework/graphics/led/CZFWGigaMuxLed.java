/*
 * LED with a level-coloured turnOn, bound to the shared GigaMux descriptor instance.
 */
package com.dorvovan.zms.cz.framework.graphics.led;

public class CZFWGigaMuxLed extends CZFWMalcLed {

	public CZFWGigaMuxLed(int number) {
		super(number, CZFWGigaMuxLedGDescriptor.instance());
	}
}
