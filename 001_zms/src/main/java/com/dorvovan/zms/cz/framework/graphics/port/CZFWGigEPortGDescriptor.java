/*
 * Port descriptor for the "GigE" type key, used as a singleton by CZFWGigEPort.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWGigEPortGDescriptor extends CZFWPortGDescriptor
{
    private static final String TYPE_KEY = "GigE";

    public static CZFWGigEPortGDescriptor instance() 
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
    private static CZFWGigEPortGDescriptor instance = new CZFWGigEPortGDescriptor();
}
