/*
 * Holds two shared descriptors for the MALC_ADSL_AC6_32_2S type, one built with the inverted-image
 * flag and one through the superclass default constructor. instance(boolean) returns one of them,
 * so cards of the same orientation share a single object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcAdslAC6SpltCardGDescriptor extends CZFWCardGDescriptor
{
	public CZFWMalcAdslAC6SpltCardGDescriptor()
	{
	}

	public CZFWMalcAdslAC6SpltCardGDescriptor(boolean isImageInverted)
	{
		super(isImageInverted);
	}

    /**
     * true selects invertedInstance and false selects instance; no descriptor is created here.
     */
    public static CZFWMalcAdslAC6SpltCardGDescriptor instance(boolean inverted)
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

    private static CZFWMalcAdslAC6SpltCardGDescriptor instance =
        new CZFWMalcAdslAC6SpltCardGDescriptor();
    private static CZFWMalcAdslAC6SpltCardGDescriptor invertedInstance =
        new CZFWMalcAdslAC6SpltCardGDescriptor(true);

    /**
     * A compile-time constant, so getTypeKey returns it even while the static instances above are
     * being built.
     */
    private static final String TYPE_KEY="MALC_ADSL_AC6_32_2S";
}
