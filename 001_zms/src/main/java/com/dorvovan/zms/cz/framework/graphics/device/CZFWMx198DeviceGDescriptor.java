/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "MX198".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx198DeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWMx198DeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "MX198";
    /**
     * Built once at class initialization and returned by instance().
     */
    private static CZFWMx198DeviceGDescriptor instance = new CZFWMx198DeviceGDescriptor();
}
