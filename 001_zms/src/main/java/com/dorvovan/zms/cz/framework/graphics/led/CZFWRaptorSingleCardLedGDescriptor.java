/*
 * Singleton LED descriptor keyed "RaptorSingleCard"; its static instance is created when the class
 * loads, which builds and maps this LED type once.
 */
package com.dorvovan.zms.cz.framework.graphics.led;

public class CZFWRaptorSingleCardLedGDescriptor extends CZFWLedGDescriptor {

    public static CZFWRaptorSingleCardLedGDescriptor instance() {
        return instance;
    }

    protected String getTypeKey() {
        return TYPE_KEY;
    }

    private static final String TYPE_KEY = "RaptorSingleCard";
    private static CZFWRaptorSingleCardLedGDescriptor instance = new CZFWRaptorSingleCardLedGDescriptor();
}
