/*
 * Supplies one shared descriptor for "ZRG600idu" access termination devices, returning that fixed
 * key.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWZrg600iduDeviceGDescriptor extends CZFWAccessTerminationDeviceGDescriptor {

    public static CZFWZrg600iduDeviceGDescriptor instance()
    {
        return instance;
    }


    protected String getTypeKey()
    {
        return TYPE_KEY;
    }

    private static final String TYPE_KEY = "ZRG600idu";
    /**
     * Eagerly built when the class initializes, so instance() never returns null.
     */
    private static CZFWZrg600iduDeviceGDescriptor instance = new CZFWZrg600iduDeviceGDescriptor();


}
