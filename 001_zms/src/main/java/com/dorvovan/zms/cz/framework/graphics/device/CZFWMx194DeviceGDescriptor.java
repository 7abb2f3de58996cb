/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "MX194".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx194DeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWMx194DeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "MX194";
    /**
     * Built once at class initialization and returned by instance().
     */
    private static CZFWMx194DeviceGDescriptor instance = new CZFWMx194DeviceGDescriptor();
}
