/*
 * Holds two shared descriptors for the MALC_ADSL type, one built with the inverted-image flag and
 * one through the superclass default constructor. instance(boolean) returns one of them, so cards
 * of the same orientation share a single object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcAdslCardGDescriptor extends CZFWCardGDescriptor
{
	public CZFWMalcAdslCardGDescriptor()
	{
	}

	public CZFWMalcAdslCardGDescriptor(boolean isImageInverted)
	{
		super(isImageInverted);
	}

    /**
     * true selects invertedInstance and false selects instance; nothing is allocated.
     */
    public static CZFWMalcAdslCardGDescriptor instance(boolean inverted)
    {
        if (inverted)
        {
            return(invertedInstance);
        }
        return(instance);
    }

    protected String getTypeKey()
    {
        return(TYPE_KEY);
    }

    private static CZFWMalcAdslCardGDescriptor instance =
        new CZFWMalcAdslCardGDescriptor();
    private static CZFWMalcAdslCardGDescriptor invertedInstance =
        new CZFWMalcAdslCardGDescriptor(true);

    /**
     * A compile-time constant, readable even while the static instances are being built.
     */
    private static final String TYPE_KEY="MALC_ADSL";
}
