/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "MX198_TOP".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx198TopDeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWMx198TopDeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "MX198_TOP";
    /**
     * Built once when the class initializes; instance() hands out this same object.
     */
    private static CZFWMx198TopDeviceGDescriptor instance = new CZFWMx198TopDeviceGDescriptor();
}
