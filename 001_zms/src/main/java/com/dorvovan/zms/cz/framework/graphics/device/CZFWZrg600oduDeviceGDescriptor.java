/*
 * Supplies one shared descriptor for "ZRG600odu" access termination devices, returning that fixed
 * key.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWZrg600oduDeviceGDescriptor extends CZFWAccessTerminationDeviceGDescriptor {

    public static CZFWZrg600oduDeviceGDescriptor instance()
    {
        return instance;
    }


    protected String getTypeKey()
    {
        return TYPE_KEY;
    }

    private static final String TYPE_KEY = "ZRG600odu";
    /**
     * Eagerly built when the class initializes, so instance() never returns null.
     */
    private static CZFWZrg600oduDeviceGDescriptor instance = new CZFWZrg600oduDeviceGDescriptor();

}
