/*
 * LED with a level-coloured turnOn, bound to the shared MALCMXK_3U descriptor instance.
 */
package com.dorvovan.zms.cz.framework.graphics.led;

public class CZFWMalcMXK3ULed extends CZFWMalcLed {

	public CZFWMalcMXK3ULed(int number) {
		super(number, CZFWMalcMXK3ULedGDescriptor.instance());
	}
}
