/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "GigaMux".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWGigaMuxDeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWGigaMuxDeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "GigaMux";
    /**
     * Built once when the class initializes; instance() hands out this same object.
     */
    private static CZFWGigaMuxDeviceGDescriptor instance = new CZFWGigaMuxDeviceGDescriptor();
}
