/*
 * Singleton LED descriptor keyed "MALC23"; its static instance is created when the class loads,
 * which builds and maps this LED type once.
 */
package com.dorvovan.zms.cz.framework.graphics.led;

public class CZFWMalc23LedGDescriptor extends CZFWLedGDescriptor {

    public static CZFWMalc23LedGDescriptor instance() {
        return instance;
    }

    protected String getTypeKey() {
        return TYPE_KEY;
    }

    private static final String                    TYPE_KEY = "MALC23";
    private static CZFWMalc23LedGDescriptor instance = new CZFWMalc23LedGDescriptor();
}
