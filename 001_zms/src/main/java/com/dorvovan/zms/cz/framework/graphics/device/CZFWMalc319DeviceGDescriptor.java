/*
 * Singleton descriptor that overrides getTypeKey to report the fixed key "MALC319".
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMalc319DeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWMalc319DeviceGDescriptor instance() {
        return instance;
    }

    private static final String TYPE_KEY = "MALC319";
    /**
     * Built once when the class initializes; instance() hands out this same object.
     */
    private static CZFWMalc319DeviceGDescriptor instance = new CZFWMalc319DeviceGDescriptor();
}
