/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "MALC23".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMalc23DeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWMalc23DeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "MALC23";
    /**
     * Built once when the class initializes; instance() hands out this same object.
     */
    private static CZFWMalc23DeviceGDescriptor instance = new CZFWMalc23DeviceGDescriptor();
}
