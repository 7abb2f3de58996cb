/*
 * LED with a level-coloured turnOn, bound to the shared MALC23 descriptor instance.
 */
package com.dorvovan.zms.cz.framework.graphics.led;

public class CZFWMalc23Led extends CZFWMalcLed {

	public CZFWMalc23Led(int number) {
		super(number, CZFWMalc23LedGDescriptor.instance());
	}
}
