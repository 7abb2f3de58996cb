/*
 * Singleton LED descriptor keyed "MALCMXK_3U"; its static instance is created when the class
 * loads, which builds and maps this LED type once.
 */
package com.dorvovan.zms.cz.framework.graphics.led;

public class CZFWMalcMXK3ULedGDescriptor extends CZFWLedGDescriptor {

    public static CZFWMalcMXK3ULedGDescriptor instance() {
        return instance;
    }

    protected String getTypeKey() {
        return TYPE_KEY;
    }

    private static final String                    TYPE_KEY = "MALCMXK_3U";
    private static CZFWMalcMXK3ULedGDescriptor instance = new CZFWMalcMXK3ULedGDescriptor();

}
