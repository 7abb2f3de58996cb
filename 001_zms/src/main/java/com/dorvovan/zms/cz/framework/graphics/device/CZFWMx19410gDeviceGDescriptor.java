/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "MX194_10G".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx19410gDeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWMx19410gDeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "MX194_10G";
    /**
     * Built once when the class initializes; instance() hands out this same object.
     */
    private static CZFWMx19410gDeviceGDescriptor instance = new CZFWMx19410gDeviceGDescriptor();
}
