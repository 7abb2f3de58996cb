/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "MALCMX19".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMalcMx19DeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWMalcMx19DeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "MALCMX19";
    /**
     * Built once when the class initializes; instance() hands out this same object.
     */
    private static CZFWMalcMx19DeviceGDescriptor instance = new CZFWMalcMx19DeviceGDescriptor();
}
