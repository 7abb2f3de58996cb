/*
 * Singleton LED descriptor keyed "Raptor723"; its static instance is created when the class loads,
 * which builds and maps this LED type once.
 */
package com.dorvovan.zms.cz.framework.graphics.led;

public class CZFWRaptor723LedGDescriptor extends CZFWLedGDescriptor {

    public static CZFWRaptor723LedGDescriptor instance() {
        return instance;
    }

    protected String getTypeKey() {
        return TYPE_KEY;
    }

    private static final String TYPE_KEY = "Raptor723";
    private static CZFWRaptor723LedGDescriptor instance = new CZFWRaptor723LedGDescriptor();
}
