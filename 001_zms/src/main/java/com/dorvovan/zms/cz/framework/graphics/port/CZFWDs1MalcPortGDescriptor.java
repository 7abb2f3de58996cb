/*
 * Port descriptor for the "DS1_MALC" type key, used as a singleton by CZFWDs1MalcPort.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWDs1MalcPortGDescriptor extends CZFWPortGDescriptor
{
    private static final String TYPE_KEY = "DS1_MALC";

    public static CZFWDs1MalcPortGDescriptor instance() 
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
    private static CZFWDs1MalcPortGDescriptor instance = new CZFWDs1MalcPortGDescriptor();
}
