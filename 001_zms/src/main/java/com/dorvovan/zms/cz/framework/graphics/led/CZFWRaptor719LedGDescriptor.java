/*
 * Singleton LED descriptor keyed "Raptor719"; its static instance is created when the class loads,
 * which builds and maps this LED type once.
 */
package com.dorvovan.zms.cz.framework.graphics.led;

public class CZFWRaptor719LedGDescriptor extends CZFWLedGDescriptor {

    public static CZFWRaptor719LedGDescriptor instance() {
        return instance;
    }

    protected String getTypeKey() {
        return TYPE_KEY;
    }

    private static final String TYPE_KEY = "Raptor719";
    private static CZFWRaptor719LedGDescriptor instance = new CZFWRaptor719LedGDescriptor();
}
