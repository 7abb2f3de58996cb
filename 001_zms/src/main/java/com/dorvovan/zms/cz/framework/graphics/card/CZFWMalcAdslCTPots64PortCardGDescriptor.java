/*
 * Holds two shared descriptors for the MALC_ADSL_POTS_CT_64 type, one built with the
 * inverted-image flag and one through the superclass default constructor. instance(boolean)
 * returns one of them, so every card of the same orientation shares a single object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcAdslCTPots64PortCardGDescriptor extends CZFWCardGDescriptor
{
	public CZFWMalcAdslCTPots64PortCardGDescriptor()
	{
	}

	public CZFWMalcAdslCTPots64PortCardGDescriptor(boolean isImageInverted)
	{
		super(isImageInverted);
	}

    /**
     * true selects invertedInstance and false selects instance; no descriptor is created per call.
     */
    public static CZFWMalcAdslCTPots64PortCardGDescriptor instance(boolean inverted)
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

    private static CZFWMalcAdslCTPots64PortCardGDescriptor instance =
        new CZFWMalcAdslCTPots64PortCardGDescriptor();
    private static CZFWMalcAdslCTPots64PortCardGDescriptor invertedInstance =
        new CZFWMalcAdslCTPots64PortCardGDescriptor(true);

    /**
     * A compile-time constant, so getTypeKey returns it even while the static instances above are
     * being built.
     */
    private static final String TYPE_KEY="MALC_ADSL_POTS_CT_64";
}
