/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "MALC".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMalcDeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWMalcDeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "MALC";
    /**
     * Built once at class initialization and returned by instance().
     */
    private static CZFWMalcDeviceGDescriptor instance = new CZFWMalcDeviceGDescriptor();
}
