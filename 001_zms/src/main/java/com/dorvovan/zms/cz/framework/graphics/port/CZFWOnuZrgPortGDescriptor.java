/*
 * Port descriptor for the "ONU_ZRG" type key, used as a singleton by CZFWOnuZrgPort.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWOnuZrgPortGDescriptor extends CZFWPortGDescriptor
{
    private static final String TYPE_KEY = "ONU_ZRG";

    public static CZFWOnuZrgPortGDescriptor instance() 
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
    private static CZFWOnuZrgPortGDescriptor instance = new CZFWOnuZrgPortGDescriptor();
}
