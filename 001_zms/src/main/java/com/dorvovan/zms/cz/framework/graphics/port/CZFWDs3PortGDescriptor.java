/*
 * Port descriptor for the "DS3" type key, used as a singleton by CZFWDs3Port.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWDs3PortGDescriptor extends CZFWPortGDescriptor
{
    private static final String TYPE_KEY = "DS3";

    public static CZFWDs3PortGDescriptor instance() 
    {
        return instance;
    }

    protected String getTypeKey() 
    {
        return TYPE_KEY;
    }

    /**
     * Created once at class load; instance() always hands back this object.
     */
    private static CZFWDs3PortGDescriptor instance = new CZFWDs3PortGDescriptor();
}
