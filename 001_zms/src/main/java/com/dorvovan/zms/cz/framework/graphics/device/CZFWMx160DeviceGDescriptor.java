/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "MX160".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx160DeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWMx160DeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "MX160";
    /**
     * Built once at class initialization and returned by instance().
     */
    private static CZFWMx160DeviceGDescriptor instance = new CZFWMx160DeviceGDescriptor();
}
