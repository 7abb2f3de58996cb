/*
 * Holds exactly two GM6400_Gmosc100 descriptors, plain and inverted, both built at class load;
 * instance hands them out so cards share them instead of creating their own.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400Gmosc100CardGDescriptor extends CZFWCardGDescriptor
{
    private static final String TYPE_KEY = "GM6400_Gmosc100";

    private static CZFWGM6400Gmosc100CardGDescriptor instance = new CZFWGM6400Gmosc100CardGDescriptor();

    private static CZFWGM6400Gmosc100CardGDescriptor invertedInstance = new CZFWGM6400Gmosc100CardGDescriptor(true);

    public CZFWGM6400Gmosc100CardGDescriptor()
    {
    }

    public CZFWGM6400Gmosc100CardGDescriptor(boolean inverted)
    {
        super(inverted);
    }

    /**
     * A true flag yields invertedInstance and a false flag yields instance, the same object on
     * every call.
     */
    public static CZFWGM6400Gmosc100CardGDescriptor instance(boolean inverted)
    {
        if (inverted)
        {
            return invertedInstance;
        }
        return instance;
    }

    /**
     * The key is fixed, with no subtype part, so both instances report "GM6400_Gmosc100".
     */
    protected String getTypeKey()
    {
        return TYPE_KEY;
    }

}
