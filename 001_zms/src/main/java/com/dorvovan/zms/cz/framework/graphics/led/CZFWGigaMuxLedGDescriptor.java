/*
 * Singleton LED descriptor keyed "GigaMux"; its eager static instance runs the base constructor
 * once, creating and mapping the GigaMux LED type.
 */
package com.dorvovan.zms.cz.framework.graphics.led;

public class CZFWGigaMuxLedGDescriptor extends CZFWLedGDescriptor {

    public static CZFWGigaMuxLedGDescriptor instance() {
        return instance;
    }

    protected String getTypeKey() {
        return TYPE_KEY;
    }

    private static final String TYPE_KEY = "GigaMux";
    private static CZFWGigaMuxLedGDescriptor instance = new CZFWGigaMuxLedGDescriptor();
}
