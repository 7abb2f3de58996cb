/*
 * Port descriptor for the "Dsl_Raptor100" type key, used as a singleton by CZFWDslRaptor100Port.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWDslRaptor100PortGDescriptor extends CZFWPortGDescriptor
{
    private static final String TYPE_KEY = "Dsl_Raptor100";

    public static CZFWDslRaptor100PortGDescriptor instance() 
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
    private static CZFWDslRaptor100PortGDescriptor instance = new CZFWDslRaptor100PortGDescriptor();
}
