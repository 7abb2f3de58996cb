package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * This class is for MalcT1E1Pwe24 card. It enables the creation of Multiple
 * Instances of a Card Graphic Descriptor.
 */
public class CZFWMalcT1E1Pwe24CardGDescriptor extends CZFWCardGDescriptor
{
    //--------------------------------------------------------------------------
    /** Card Graphic Descriptor Type Key. */
    private static final String TYPE_KEY = "MALC_T1E1_PWE_24";

    //--------------------------------------------------------------------------
    /**
     * Creates a normal CZFWMalcT1E1Pwe24CardGDescriptor.
     */
    private CZFWMalcT1E1Pwe24CardGDescriptor()
    {
    }

    //--------------------------------------------------------------------------
    /**
     * Creates a CZFWMalcT1E1Pwe24CardGDescriptor.
     * 
     * @param isImageInverted -
     *            A boolean to determine if the image is to be inverted.
     */
    private CZFWMalcT1E1Pwe24CardGDescriptor(boolean isImageInverted)
    {
        // The constructors are private, so the two cached instances below are the only ones that
        // can ever exist.
        super(isImageInverted);
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the instance of the CZFWMalcT1E1Pwe24CardGDescriptor.
     * 
     * @param inverted -
     *            A boolean to determine if the image is to be inverted.
     */
    public static CZFWMalcT1E1Pwe24CardGDescriptor instance(boolean inverted)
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
     * @return aString - Malc T1E1 PWE 24 Card Type Key.
     */
    protected String getTypeKey()
    {
        // This key names the PWE 24 card type to the base descriptor and must stay unique among
        // card descriptors.
        return TYPE_KEY;
    }

    //--------------------------------------------------------------------------
    /** CZFWMalcT1E1Pwe24CardGDescriptor instance. */
    private static CZFWMalcT1E1Pwe24CardGDescriptor instance =
        new CZFWMalcT1E1Pwe24CardGDescriptor();

    //--------------------------------------------------------------------------
    /** Inverted CZFWMalcT1E1Pwe24CardGDescriptor instance. */
    private static CZFWMalcT1E1Pwe24CardGDescriptor invertedInstance =
        new CZFWMalcT1E1Pwe24CardGDescriptor(true);
}
