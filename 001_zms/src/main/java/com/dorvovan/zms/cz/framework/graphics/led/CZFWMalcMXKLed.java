/*
 * LED with a level-coloured turnOn, bound to the shared MALCMXK descriptor instance.
 */
package com.dorvovan.zms.cz.framework.graphics.led;

public class CZFWMalcMXKLed extends CZFWMalcLed {

	public CZFWMalcMXKLed(int number) {
		super(number, CZFWMalcMXKLedGDescriptor.instance());
	}
}
