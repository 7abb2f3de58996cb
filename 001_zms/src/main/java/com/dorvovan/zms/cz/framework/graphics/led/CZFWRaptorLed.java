/*
 * LED delegate that adds nothing to the base behaviour, so turnOn uses the number-based on colour.
 */
package com.dorvovan.zms.cz.framework.graphics.led;

public class CZFWRaptorLed extends CZFWLedGDelegate {

    public CZFWRaptorLed(int number, CZFWLedGDescriptor ledGDescriptor) {
        super(number, ledGDescriptor);
    }
}
