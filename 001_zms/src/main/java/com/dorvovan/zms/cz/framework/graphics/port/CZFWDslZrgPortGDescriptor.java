/*
 * Port descriptor for the "DSL_ZRG" type key, used as a singleton by CZFWDslZrgPort.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWDslZrgPortGDescriptor extends CZFWPortGDescriptor
{

    private static final String TYPE_KEY = "DSL_ZRG";

    public static CZFWDslZrgPortGDescriptor instance() 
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
    private static CZFWDslZrgPortGDescriptor instance = new CZFWDslZrgPortGDescriptor();
}
