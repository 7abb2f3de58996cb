/*
 * Supplies one shared descriptor for "ZPlex" devices; it extends the general device descriptor
 * rather than the access termination one.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWZPlexDeviceGDescriptor extends CZFWDeviceGDescriptor
{
    

    /**
     * method: instance()
     * purpose: public factory method
     */
    public static CZFWZPlexDeviceGDescriptor instance()
    {
        return instance;
    }


    protected String getTypeKey()
    {
        return TYPE_KEY;
    }

    private static final String TYPE_KEY = "ZPlex";
    /**
     * Eagerly built when the class initializes, so instance() never returns null.
     */
    private static CZFWZPlexDeviceGDescriptor instance = new CZFWZPlexDeviceGDescriptor();



}
