/*
 * Holds two shared descriptors for the MALC_ADSL_AC5 type, one built with the inverted-image flag
 * and one through the superclass default constructor. instance(boolean) returns one of them, so
 * cards of the same orientation share a single object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcAdslAc5CardGDescriptor extends CZFWCardGDescriptor
{
	public CZFWMalcAdslAc5CardGDescriptor()
	{
	}

	public CZFWMalcAdslAc5CardGDescriptor(boolean isImageInverted)
	{
		super(isImageInverted);
	}

    /**
     * true selects invertedInstance and false selects instance; nothing is allocated.
     */
    public static CZFWMalcAdslAc5CardGDescriptor instance(boolean inverted)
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

    private static CZFWMalcAdslAc5CardGDescriptor instance =
        new CZFWMalcAdslAc5CardGDescriptor();
    private static CZFWMalcAdslAc5CardGDescriptor invertedInstance =
        new CZFWMalcAdslAc5CardGDescriptor(true);

    /**
     * A compile-time constant, readable even while the static instances are being built.
     */
    private static final String TYPE_KEY="MALC_ADSL_AC5";
}
