/*
 * Keeps one shared descriptor, handed out by instance(), whose getTypeKey override reports the
 * MALC_100_IpIma type key.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc100IpImaCardGDescriptor extends CZFWBaseCardGDescriptor
{
    public static CZFWMalc100IpImaCardGDescriptor instance()
    {
        return(instance);
    }

    protected String getTypeKey()
    {
        return(TYPE_KEY);
    }

    private static CZFWMalc100IpImaCardGDescriptor instance =
        new CZFWMalc100IpImaCardGDescriptor();

    /**
     * A compile-time constant, so it is readable even during construction of the static instance.
     */
    private static final String TYPE_KEY="MALC_100_IpIma";
}
