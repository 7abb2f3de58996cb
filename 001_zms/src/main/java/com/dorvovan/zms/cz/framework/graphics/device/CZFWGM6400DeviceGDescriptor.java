/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "GM6400".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWGM6400DeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWGM6400DeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "GM6400";
    /**
     * Built once when the class initializes; instance() hands out this same object.
     */
    private static CZFWGM6400DeviceGDescriptor instance = new CZFWGM6400DeviceGDescriptor();
}
