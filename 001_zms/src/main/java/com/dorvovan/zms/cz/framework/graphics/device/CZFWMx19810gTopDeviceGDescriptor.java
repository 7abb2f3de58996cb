/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "MX198_10G_TOP".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx19810gTopDeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWMx19810gTopDeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "MX198_10G_TOP";
    /**
     * Built once when the class initializes; instance() hands out this same object every call.
     */
    private static CZFWMx19810gTopDeviceGDescriptor instance = new CZFWMx19810gTopDeviceGDescriptor();
}
