/*
 * Singleton descriptor reporting the key "IPD" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWIPDDeviceGDescriptor extends CZFWDeviceGDescriptor {
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    public static CZFWIPDDeviceGDescriptor instance() {
        return instance;
    }

    /**
     * Not final, so it is set in textual order; keeping it above instance means it is assigned
     * before the singleton is built.
     */
    private static String TYPE_KEY = "IPD";
    private static CZFWIPDDeviceGDescriptor instance = new CZFWIPDDeviceGDescriptor();
}
