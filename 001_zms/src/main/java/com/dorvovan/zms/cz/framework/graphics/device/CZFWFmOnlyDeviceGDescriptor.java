/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "FmOnly".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWFmOnlyDeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWFmOnlyDeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "FmOnly";
    /**
     * Built once when the class initializes; instance() hands out this same object.
     */
    private static CZFWFmOnlyDeviceGDescriptor instance = new CZFWFmOnlyDeviceGDescriptor();
}
