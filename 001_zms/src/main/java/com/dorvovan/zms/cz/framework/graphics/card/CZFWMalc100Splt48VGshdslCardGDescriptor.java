/*
 * Keeps one shared descriptor, handed out by instance(), whose getTypeKey override reports the
 * MALC_100_Splt_48V_Gshdsl type key.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc100Splt48VGshdslCardGDescriptor extends CZFWBaseCardGDescriptor
{
    public static CZFWMalc100Splt48VGshdslCardGDescriptor instance()
    {
        return(instance);
    }

    protected String getTypeKey()
    {
        return(TYPE_KEY);
    }

    private static CZFWMalc100Splt48VGshdslCardGDescriptor instance =
        new CZFWMalc100Splt48VGshdslCardGDescriptor();

    /**
     * A compile-time constant, so it is readable even during construction of the static instance.
     */
    private static final String TYPE_KEY="MALC_100_Splt_48V_Gshdsl";
}
