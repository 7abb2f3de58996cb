/*
 * Holds two shared descriptors for the MALC_ADSL_CT_32 type, one built with the inverted-image
 * flag and one through the superclass default constructor. instance(boolean) returns one of them,
 * so cards of the same orientation share a single object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcAdslCT32PortCardGDescriptor extends CZFWCardGDescriptor
{
	public CZFWMalcAdslCT32PortCardGDescriptor()
	{
	}

	public CZFWMalcAdslCT32PortCardGDescriptor(boolean isImageInverted)
	{
		super(isImageInverted);
	}

    /**
     * true selects invertedInstance and false selects instance; no descriptor is created here.
     */
    public static CZFWMalcAdslCT32PortCardGDescriptor instance(boolean inverted)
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

    private static CZFWMalcAdslCT32PortCardGDescriptor instance =
        new CZFWMalcAdslCT32PortCardGDescriptor();
    private static CZFWMalcAdslCT32PortCardGDescriptor invertedInstance =
        new CZFWMalcAdslCT32PortCardGDescriptor(true);

    /**
     * A compile-time constant, so getTypeKey returns it even while the static instances above are
     * being built.
     */
    private static final String TYPE_KEY="MALC_ADSL_CT_32";
}
