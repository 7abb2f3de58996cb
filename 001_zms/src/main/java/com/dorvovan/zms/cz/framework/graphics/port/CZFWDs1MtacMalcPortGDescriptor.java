/*
 * Port descriptor for the "DS1_Mtac_MALC" type key, used as a singleton by CZFWDs1MtacMalcPort.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWDs1MtacMalcPortGDescriptor extends CZFWPortGDescriptor
{
    private static final String TYPE_KEY = "DS1_Mtac_MALC";

    public static CZFWDs1MtacMalcPortGDescriptor instance()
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
    private static CZFWDs1MtacMalcPortGDescriptor instance = new CZFWDs1MtacMalcPortGDescriptor();
}
