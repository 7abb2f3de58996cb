/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "MX162".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx162DeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWMx162DeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "MX162";
    /**
     * Built once at class initialization and returned by instance().
     */
    private static CZFWMx162DeviceGDescriptor instance = new CZFWMx162DeviceGDescriptor();
}
