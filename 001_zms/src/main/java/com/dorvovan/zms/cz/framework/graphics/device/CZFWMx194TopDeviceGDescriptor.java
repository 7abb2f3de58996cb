/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "MX194_TOP".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx194TopDeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWMx194TopDeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "MX194_TOP";
    /**
     * Built once when the class initializes; instance() hands out this same object.
     */
    private static CZFWMx194TopDeviceGDescriptor instance = new CZFWMx194TopDeviceGDescriptor();
}
