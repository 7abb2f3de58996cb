/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "MALCMX23".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMalcMx23DeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWMalcMx23DeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "MALCMX23";
    /**
     * Built once when the class initializes; instance() hands out this same object.
     */
    private static CZFWMalcMx23DeviceGDescriptor instance = new CZFWMalcMx23DeviceGDescriptor();
}
