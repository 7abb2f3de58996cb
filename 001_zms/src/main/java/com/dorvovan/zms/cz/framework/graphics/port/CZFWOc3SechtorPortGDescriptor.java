/*
 * Port descriptor for the "OC3_Sechtor" type key, used as a singleton by CZFWOc3SechtorPort.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWOc3SechtorPortGDescriptor extends CZFWPortGDescriptor
{
    private static final String TYPE_KEY = "OC3_Sechtor";

    public static CZFWOc3SechtorPortGDescriptor instance()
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
    private static CZFWOc3SechtorPortGDescriptor instance = new CZFWOc3SechtorPortGDescriptor();
}
