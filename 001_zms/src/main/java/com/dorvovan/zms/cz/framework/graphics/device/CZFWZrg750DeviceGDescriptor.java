/*
 * Supplies one shared descriptor for "ZRG750" access termination devices, returning its fixed key
 * from getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWZrg750DeviceGDescriptor extends CZFWAccessTerminationDeviceGDescriptor  {
    
    
    /**
     * method: instance()
     * purpose: public factory method
     */
    public static CZFWZrg750DeviceGDescriptor instance()
    {
        return instance;
    }
    
    
    protected String getTypeKey()
    {
        return TYPE_KEY;
    }

    private static final String TYPE_KEY = "ZRG750";
    /**
     * Eagerly built when the class initializes, so instance() never returns null, and every caller
     * gets this object.
     */
    private static CZFWZrg750DeviceGDescriptor instance = new CZFWZrg750DeviceGDescriptor(); 
    
}
