/*
 * Holds two shared descriptors for the MALC_POTS48 type, one built with the inverted-image flag
 * and one through the superclass default constructor. instance(boolean) picks between them, so
 * every card of the same orientation shares one object and none is created per call.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc48PortPotsCardGDescriptor extends CZFWCardGDescriptor
{
	public CZFWMalc48PortPotsCardGDescriptor()
	{
	}

	public CZFWMalc48PortPotsCardGDescriptor(boolean isImageInverted)
	{
		super(isImageInverted);
	}

    /**
     * For example instance(true) yields invertedInstance and instance(false) yields the plain
     * instance.
     */
    public static CZFWMalc48PortPotsCardGDescriptor instance(boolean inverted)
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

    private static CZFWMalc48PortPotsCardGDescriptor instance =
        new CZFWMalc48PortPotsCardGDescriptor();
    private static CZFWMalc48PortPotsCardGDescriptor invertedInstance =
        new CZFWMalc48PortPotsCardGDescriptor(true);

    /**
     * A compile-time constant, so getTypeKey returns it even while the static instances above are
     * being built.
     */
    private static final String TYPE_KEY="MALC_POTS48";
}
