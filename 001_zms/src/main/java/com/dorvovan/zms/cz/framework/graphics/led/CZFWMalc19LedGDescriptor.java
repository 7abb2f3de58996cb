/*
 * Singleton LED descriptor keyed "MALC19"; its static instance is created when the class loads,
 * which builds and maps this LED type once.
 */
package com.dorvovan.zms.cz.framework.graphics.led;

public class CZFWMalc19LedGDescriptor extends CZFWLedGDescriptor {

    public static CZFWMalc19LedGDescriptor instance() {
        return instance;
    }

    protected String getTypeKey() {
        return TYPE_KEY;
    }

    private static final String                    TYPE_KEY = "MALC19";
    private static CZFWMalc19LedGDescriptor instance = new CZFWMalc19LedGDescriptor();

}
