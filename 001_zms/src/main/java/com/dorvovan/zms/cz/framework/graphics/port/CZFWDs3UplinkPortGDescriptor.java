/*
 * Port descriptor for the "DS3_Uplink" type key, used as a singleton by CZFWDs3UplinkPort.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWDs3UplinkPortGDescriptor extends CZFWPortGDescriptor
{
    private static final String TYPE_KEY = "DS3_Uplink";

    public static CZFWDs3UplinkPortGDescriptor instance() 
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
    private static CZFWDs3UplinkPortGDescriptor instance = new CZFWDs3UplinkPortGDescriptor();
}
