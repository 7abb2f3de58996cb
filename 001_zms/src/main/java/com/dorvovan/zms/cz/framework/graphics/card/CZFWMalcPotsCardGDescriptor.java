package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * This class is for MalcPotsCard. 
 * It enables the creation of Multiple Instances of a Card Graphic Descriptor.
 *
 */
public class CZFWMalcPotsCardGDescriptor
    extends CZFWCardGDescriptor
{
    //--------------------------------------------------------------------------
    /** Card Graphic Descriptor Type Key. */
    private static final String TYPE_KEY = "MALC_POTS";
    
    //--------------------------------------------------------------------------
    /**
     * Creates a new CZFWMalcPotsCardGDescriptor instance.
     */
    public CZFWMalcPotsCardGDescriptor()
    {
    }
    
    //--------------------------------------------------------------------------
    /**
     * Creates a MalcPotsCard Graphic Descriptor.
     * 
     * @param isImageInverted - A boolean to determine if the image is to be inverted.    
     */
    public CZFWMalcPotsCardGDescriptor(boolean isImageInverted)
    {
        // The inverted flag is handed to the base class, which owns how the image is flipped.
        super(isImageInverted);
    }
    
    //--------------------------------------------------------------------------
    /**
     * Gets an instance of CZFWMalcPotsCardGDescriptor.
     * 
     * @param inverted - A boolean to determine if the image is to be inverted.
     */
    public static CZFWMalcPotsCardGDescriptor instance(boolean inverted)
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
     * @return aString - Malc POTS Card Type Key.
     */
    protected String getTypeKey()
    {
        // This key must differ from the POTS 900 key, or the two cards would be treated as one
        // type.
        return TYPE_KEY;
    }
    
    //--------------------------------------------------------------------------
    /** MalcPotsCard Graphic Descriptor instance. */
    private static CZFWMalcPotsCardGDescriptor instance =
        new CZFWMalcPotsCardGDescriptor();

    //--------------------------------------------------------------------------
    /** Inverted MalcPotsCard Graphic Descriptor instance. */
    private static CZFWMalcPotsCardGDescriptor invertedInstance =
        new CZFWMalcPotsCardGDescriptor(true);
}
