/*
 * Singleton LED descriptor keyed "MALCMXK"; its static instance is created at class load, which
 * builds and maps this LED type once.
 */
package com.dorvovan.zms.cz.framework.graphics.led;

public class CZFWMalcMXKLedGDescriptor extends CZFWLedGDescriptor {

    public static CZFWMalcMXKLedGDescriptor instance() {
        return instance;
    }

    protected String getTypeKey() {
        return TYPE_KEY;
    }

    private static final String TYPE_KEY = "MALCMXK";
    private static CZFWMalcMXKLedGDescriptor instance = new CZFWMalcMXKLedGDescriptor();
}
