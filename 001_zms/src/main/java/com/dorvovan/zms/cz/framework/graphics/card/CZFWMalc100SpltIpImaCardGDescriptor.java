/*
 * Keeps one shared descriptor, handed out by instance(), whose getTypeKey override reports the
 * MALC_100_Splt_IpIma type key.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc100SpltIpImaCardGDescriptor extends CZFWBaseCardGDescriptor
{
    public static CZFWMalc100SpltIpImaCardGDescriptor instance()
    {
        return(instance);
    }

    protected String getTypeKey()
    {
        return(TYPE_KEY);
    }

    private static CZFWMalc100SpltIpImaCardGDescriptor instance =
        new CZFWMalc100SpltIpImaCardGDescriptor();

    /**
     * A compile-time constant, so it is readable even during construction of the static instance.
     */
    private static final String TYPE_KEY="MALC_100_Splt_IpIma";
}
