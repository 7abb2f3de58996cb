/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "MALC19".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMalc19DeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWMalc19DeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "MALC19";
    /**
     * Built once when the class initializes; instance() hands out this same object.
     */
    private static CZFWMalc19DeviceGDescriptor instance = new CZFWMalc19DeviceGDescriptor();
}
