/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "MX260".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx260DeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWMx260DeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "MX260";
    /**
     * Built once at class initialization and returned by instance().
     */
    private static CZFWMx260DeviceGDescriptor instance = new CZFWMx260DeviceGDescriptor();
}
