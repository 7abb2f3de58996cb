/*
 * Keeps one shared descriptor, handed out by instance(), whose getTypeKey override reports the
 * MALC_100_T1Uni type key.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc100T1UniCardGDescriptor extends CZFWBaseCardGDescriptor
{
    public static CZFWMalc100T1UniCardGDescriptor instance()
    {
        return(instance);
    }

    protected String getTypeKey()
    {
        return(TYPE_KEY);
    }

    private static CZFWMalc100T1UniCardGDescriptor instance =
        new CZFWMalc100T1UniCardGDescriptor();

    /**
     * A compile-time constant, so it is readable even during construction of the static instance.
     */
    private static final String TYPE_KEY="MALC_100_T1Uni";
}
