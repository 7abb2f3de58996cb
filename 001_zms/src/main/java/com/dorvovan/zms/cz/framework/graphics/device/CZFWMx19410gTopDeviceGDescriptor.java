/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "MX194_10G_TOP".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx19410gTopDeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWMx19410gTopDeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "MX194_10G_TOP";
    /**
     * Built once when the class initializes; instance() hands out this same object every call.
     */
    private static CZFWMx19410gTopDeviceGDescriptor instance = new CZFWMx19410gTopDeviceGDescriptor();
}
