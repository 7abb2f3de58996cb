/*
 * Holds two shared descriptors for the MALC_ADSL_CT_32_2S type, one built with the inverted-image
 * flag and one through the superclass default constructor. instance(boolean) returns one of them,
 * so every card of the same orientation shares a single object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcAdslCT32PortSplitterCardGDescriptor extends CZFWCardGDescriptor
{
	public CZFWMalcAdslCT32PortSplitterCardGDescriptor()
	{
	}

	public CZFWMalcAdslCT32PortSplitterCardGDescriptor(boolean isImageInverted)
	{
		super(isImageInverted);
	}

    /**
     * true selects invertedInstance and false selects instance; no descriptor is created per call.
     */
    public static CZFWMalcAdslCT32PortSplitterCardGDescriptor instance(boolean inverted)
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

    private static CZFWMalcAdslCT32PortSplitterCardGDescriptor instance =
        new CZFWMalcAdslCT32PortSplitterCardGDescriptor();
    private static CZFWMalcAdslCT32PortSplitterCardGDescriptor invertedInstance =
        new CZFWMalcAdslCT32PortSplitterCardGDescriptor(true);

    /**
     * A compile-time constant, so getTypeKey returns it even while the static instances above are
     * being built.
     */
    private static final String TYPE_KEY="MALC_ADSL_CT_32_2S";
}
