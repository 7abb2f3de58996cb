/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "MX161".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx161DeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWMx161DeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "MX161";
    /**
     * Built once at class initialization and returned by instance().
     */
    private static CZFWMx161DeviceGDescriptor instance = new CZFWMx161DeviceGDescriptor();
}
