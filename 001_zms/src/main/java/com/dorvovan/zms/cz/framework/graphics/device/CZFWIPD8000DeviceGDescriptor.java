/*
 * Singleton descriptor reporting the key "IPD8000" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWIPD8000DeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWIPD8000DeviceGDescriptor instance() {
        return instance;
    }

    /**
     * Not final, so it is set in textual order; keeping it above instance means it is assigned
     * before the singleton is built.
     */
    private static String TYPE_KEY = "IPD8000";
    private static CZFWIPD8000DeviceGDescriptor instance = new CZFWIPD8000DeviceGDescriptor();
}
