package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * This class is for MalcT1Gr303Ima card.
 * It enables the creation of Multiple Instances of a 
 * Card Graphic Descriptor.
 */
public class CZFWMalcT1Gr303ImaCardGDescriptor extends CZFWCardGDescriptor
{
    //--------------------------------------------------------------------------
    /** Card Graphic Descriptor Type Key. */
    private static final String TYPE_KEY =
        "MALC_T1_Gr303_Ima";
    //--------------------------------------------------------------------------
    /**
     * Creates a normal MalcT1Gr303ImaCard Graphic Descriptor.
     */
    public CZFWMalcT1Gr303ImaCardGDescriptor()
    {
    }
    //--------------------------------------------------------------------------
    /**
     * Creates a MalcT1Gr303ImaCardGDescriptor.
     * 
     * @param isImageInverted -
     *            A boolean to determine if the image is to be inverted.
     */
    public CZFWMalcT1Gr303ImaCardGDescriptor(boolean isImageInverted)
    {
        // The inverted flag is handed to the base class, which owns how the image is flipped.
        super(isImageInverted);
    }
    //--------------------------------------------------------------------------
    /**
     * Returns the instance of the MalcT1Gr303ImaCardGDescriptor.
     * 
     * @param inverted -
     *            A boolean to determine if the image is to be inverted.
     */
    public static CZFWMalcT1Gr303ImaCardGDescriptor instance(boolean inverted)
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
     * @return aString - Malc T1 Gr303 Ima Card Type Key.
     */
    protected String getTypeKey()
    {
        // This mixed-case key is matched as it stands, so its case must be kept exactly.
        return TYPE_KEY;
    }
    //--------------------------------------------------------------------------
    /** MalcT1Gr303ImaCard Graphic Descriptor instance. */
    private static CZFWMalcT1Gr303ImaCardGDescriptor instance =
        new CZFWMalcT1Gr303ImaCardGDescriptor();
    //--------------------------------------------------------------------------
    /** Inverted MalcT1Gr303ImaCard Graphic Descriptor instance. */
    private static CZFWMalcT1Gr303ImaCardGDescriptor invertedInstance =
        new CZFWMalcT1Gr303ImaCardGDescriptor(true);
}
