package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * This class is for MalcTac card. It enables the creation of Multiple Instances
 * of a Card Graphic Descriptor.
 */
public class CZFWMalcTacCardGDescriptor extends CZFWCardGDescriptor
{
    //--------------------------------------------------------------------------
    /** Card Graphic Descriptor Type Key. */
    private static final String TYPE_KEY =
        "MALC_Tac";

    //--------------------------------------------------------------------------
    /**
     * Creates a normal MalcTacCard Graphic Descriptor.
     */
    public CZFWMalcTacCardGDescriptor()
    {
    }

    //--------------------------------------------------------------------------
    /**
     * Creates a MalcTacCardGDescriptor.
     * 
     * @param isImageInverted -
     *            A boolean to determine if the image is to be inverted.
     */
    public CZFWMalcTacCardGDescriptor(boolean isImageInverted)
    {
        // The inverted flag is handed to the base class, which owns how the image is flipped.
        super(isImageInverted);
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the instance of the MalcTacCardGDescriptor.
     * 
     * @param inverted -
     *            A boolean to determine if the image is to be inverted.
     */
    public static CZFWMalcTacCardGDescriptor instance(boolean inverted)
    {
        // Only two descriptors ever exist here, one per orientation; callers never get a fresh
        // one.
        if (inverted)
        {
            return invertedInstance;
        }
        else
        {
            return instance;
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the type key.
     * 
     * @return aString - Malc TAC Card Type Key.
     */
    protected String getTypeKey()
    {
        // This mixed-case key is matched as it stands, so its case must be kept exactly.
        return TYPE_KEY;
    }

    //--------------------------------------------------------------------------
    /** MalcTacCard Graphic Descriptor instance. */
    private static CZFWMalcTacCardGDescriptor instance =
        new CZFWMalcTacCardGDescriptor();

    //--------------------------------------------------------------------------
    /** Inverted MalcTacCard Graphic Descriptor instance. */
    private static CZFWMalcTacCardGDescriptor invertedInstance =
        new CZFWMalcTacCardGDescriptor(true);
}
