/*
 * Port descriptor for the "DS1_Sechtor" type key, used as a singleton by CZFWDs1SechtorPort.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWDs1SechtorPortGDescriptor extends CZFWPortGDescriptor
{
    private static final String TYPE_KEY = "DS1_Sechtor";

    public static CZFWDs1SechtorPortGDescriptor instance() 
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
    private static CZFWDs1SechtorPortGDescriptor instance = new CZFWDs1SechtorPortGDescriptor();
}
