/*
 * Port descriptor for the "OC12" type key, used as a singleton by CZFWOc12Port.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWOc12PortGDescriptor extends CZFWPortGDescriptor 
{
    private static final String TYPE_KEY = "OC12";

    public static CZFWOc12PortGDescriptor instance() 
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
    private static CZFWOc12PortGDescriptor instance = new CZFWOc12PortGDescriptor();
}
