/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "MALCMX3U".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMalcMx3UDeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWMalcMx3UDeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "MALCMX3U";
    /**
     * Built once when the class initializes; instance() hands out this same object.
     */
    private static CZFWMalcMx3UDeviceGDescriptor instance = new CZFWMalcMx3UDeviceGDescriptor();
}
