/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "MX180".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx180DeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWMx180DeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "MX180";
    /**
     * Built once at class initialization and returned by instance().
     */
    private static CZFWMx180DeviceGDescriptor instance = new CZFWMx180DeviceGDescriptor();
}
