/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "MX198_10G".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx19810gDeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWMx19810gDeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "MX198_10G";
    /**
     * Built once when the class initializes; instance() hands out this same object.
     */
    private static CZFWMx19810gDeviceGDescriptor instance = new CZFWMx19810gDeviceGDescriptor();
}
