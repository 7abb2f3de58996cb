/*
 * Keeps one shared descriptor, handed out by instance(), whose getTypeKey override reports the
 * MALC_100_Splt_T1Ima type key.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc100SpltT1ImaCardGDescriptor extends CZFWBaseCardGDescriptor
{
    public static CZFWMalc100SpltT1ImaCardGDescriptor instance()
    {
        return(instance);
    }

    protected String getTypeKey()
    {
        return(TYPE_KEY);
    }

    private static CZFWMalc100SpltT1ImaCardGDescriptor instance =
        new CZFWMalc100SpltT1ImaCardGDescriptor();

    /**
     * A compile-time constant, so it is readable even during construction of the static instance.
     */
    private static final String TYPE_KEY="MALC_100_Splt_T1Ima";
}
