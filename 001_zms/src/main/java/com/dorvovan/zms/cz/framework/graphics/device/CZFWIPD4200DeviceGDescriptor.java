/*
 * Singleton descriptor reporting the key "IPD4200" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWIPD4200DeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWIPD4200DeviceGDescriptor instance() {
        return instance;
    }

    /**
     * Not final, so it is set in textual order; keeping it above instance means it is assigned
     * before the singleton is built.
     */
    private static String TYPE_KEY = "IPD4200";
    private static CZFWIPD4200DeviceGDescriptor instance = new CZFWIPD4200DeviceGDescriptor();
}
