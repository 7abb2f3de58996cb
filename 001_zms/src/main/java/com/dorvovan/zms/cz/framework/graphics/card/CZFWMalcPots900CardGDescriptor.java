package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * This class is for MalcPots900 card. 
 * It enables the creation of Multiple Instances of a Card Graphic Descriptor.
 *
 */
public class CZFWMalcPots900CardGDescriptor
    extends CZFWCardGDescriptor
{
    //--------------------------------------------------------------------------
    /** Card Graphic Descriptor Type Key. */
    private static final String TYPE_KEY = "MALC_POTS_900";
    
    //--------------------------------------------------------------------------
    /**
     * Creates a normal MalcPots900Card Graphic Descriptor.
     */
    public CZFWMalcPots900CardGDescriptor()
    {
    }
    
    //--------------------------------------------------------------------------
    /**
     * Creates a MalcPots900Card Graphic Descriptor.
     * 
     * @param isImageInverted - A boolean to determine if the image is to be inverted.    
     */
    public CZFWMalcPots900CardGDescriptor(boolean isImageInverted)
    {
        // The inverted flag is handed to the base class, which owns how the image is flipped.
        super(isImageInverted);
    }
    
    //--------------------------------------------------------------------------
    /**
     * Returns the instance of the CZFWMalcPots900CardGDescriptor.
     * 
     * @param inverted - A boolean to determine if the image is to be inverted.
     */
    public static CZFWMalcPots900CardGDescriptor instance(boolean inverted)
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
     * @return a String - Malc POTS 900 Card Type Key.
     */
    protected String getTypeKey()
    {
        // This key names the card type to the base descriptor, so it must stay unique among card
        // descriptors.
        return TYPE_KEY;
    }
    
    //--------------------------------------------------------------------------
    /** MalcPots900Card Graphic Descriptor instance. */
    private static CZFWMalcPots900CardGDescriptor instance =
        new CZFWMalcPots900CardGDescriptor();

    //--------------------------------------------------------------------------
    /** Inverted MalcPots900Card Graphic Descriptor instance. */
    private static CZFWMalcPots900CardGDescriptor invertedInstance =
        new CZFWMalcPots900CardGDescriptor(true);
}
