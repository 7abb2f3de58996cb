package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * This class is for MalcT1E116PortVGCard card. 
 * It enables the creation of Multiple Instances of a Card Graphic Descriptor.
 *
 */
public class CZFWMalcT1E116PortVGCardGDescriptor extends CZFWCardGDescriptor
{
    //--------------------------------------------------------------------------
    /** Card Graphic Descriptor Type Key. */
    private static final String TYPE_KEY = "MALC_T1E1_16PORT_VG";
    
    //--------------------------------------------------------------------------
    /**
     * Creates a normal MalcT1E116PortVGCard Graphic Descriptor.
     */
    public CZFWMalcT1E116PortVGCardGDescriptor()
    {
    }
    
    //--------------------------------------------------------------------------
    /**
     * Creates a MalcT1E116PortVGCard Graphic Descriptor.
     * 
     * @param isImageInverted - A boolean to determine if the image is to be inverted.    
     */
    public CZFWMalcT1E116PortVGCardGDescriptor(boolean isImageInverted)
    {
        // The inverted flag is handed to the base class, which owns how the image is flipped.
        super(isImageInverted);
    }
    
    //--------------------------------------------------------------------------
    /**
     * Returns the instance of the CZFWMalcT1E116PortVGCardGDescriptor.
     * 
     * @param inverted - A boolean to determine if the image is to be inverted.
     */
    public static CZFWMalcT1E116PortVGCardGDescriptor instance(boolean inverted)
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
     * @return aString - Malc T1E1 16 Port VG Card Type Key.
     */
    protected String getTypeKey()
    {
        // This key must differ from the 4, 8 and 32 port keys, which differ only in the port
        // count.
        return TYPE_KEY;
    }
    
    //--------------------------------------------------------------------------
    /** MalcT1E116PortVGCard Graphic Descriptor instance. */
    private static CZFWMalcT1E116PortVGCardGDescriptor instance =
        new CZFWMalcT1E116PortVGCardGDescriptor();
    
    //--------------------------------------------------------------------------
    /** Inverted MalcT1E116PortVGCard Graphic Descriptor instance. */
    private static CZFWMalcT1E116PortVGCardGDescriptor invertedInstance =
        new CZFWMalcT1E116PortVGCardGDescriptor(true);
}
