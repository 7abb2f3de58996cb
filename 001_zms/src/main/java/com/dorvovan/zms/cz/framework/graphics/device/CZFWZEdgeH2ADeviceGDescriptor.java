/*
 * Supplies one shared descriptor for "ZEdgeH2A" access termination devices, whose type key is
 * fixed and served through a static accessor.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWZEdgeH2ADeviceGDescriptor extends CZFWAccessTerminationDeviceGDescriptor {
    

    /**
     * method: instance()
     * purpose: public factory method
     */
    public static CZFWZEdgeH2ADeviceGDescriptor instance()
    {
        return instance;
    }


    protected String getTypeKey()
    {
        return TYPE_KEY;
    }

    private static final String TYPE_KEY = "ZEdgeH2A";
    /**
     * Eagerly built when the class initializes, so instance() never returns null.
     */
    private static CZFWZEdgeH2ADeviceGDescriptor instance = new CZFWZEdgeH2ADeviceGDescriptor();



}
