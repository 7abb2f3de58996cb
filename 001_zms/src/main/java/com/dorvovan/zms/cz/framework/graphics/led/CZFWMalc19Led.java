/*
 * LED with a level-coloured turnOn, bound to the shared MALC19 descriptor instance.
 */
package com.dorvovan.zms.cz.framework.graphics.led;

public class CZFWMalc19Led extends CZFWMalcLed {

    public CZFWMalc19Led(int number) {
        super(number, CZFWMalc19LedGDescriptor.instance());
    }

}
