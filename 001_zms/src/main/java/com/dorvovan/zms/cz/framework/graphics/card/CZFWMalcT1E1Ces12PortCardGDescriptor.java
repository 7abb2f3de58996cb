package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * This class is for MalcT1E1Ces12PortCard. 
 * It enables the creation of Multiple Instances of a Card Graphic Descriptor.
 *
 */
public class CZFWMalcT1E1Ces12PortCardGDescriptor extends CZFWCardGDescriptor
{
    //--------------------------------------------------------------------------
    /** Card Graphic Descriptor Type Key. */
    private static final String TYPE_KEY = "MALC_T1E1_CES12";
    
    //--------------------------------------------------------------------------
    /**
     * Creates a normal MalcT1E1Ces12PortCard Graphic Descriptor.
     */
    public CZFWMalcT1E1Ces12PortCardGDescriptor()
    {
    }
    
    //--------------------------------------------------------------------------
    /**
     * Creates a MalcT1E1Ces12PortCard Graphic Descriptor.
     * 
     * @param isImageInverted - A boolean to determine if the image is to be inverted.    
     */
    public CZFWMalcT1E1Ces12PortCardGDescriptor(boolean isImageInverted)
    {
        // The inverted flag is handed to the base class, which owns how the image is flipped.
        super(isImageInverted);
    }
    
    //--------------------------------------------------------------------------
    /**
     * Returns the instance of the CZFWMalcT1E1Ces12PortCardGDescriptor.
     * 
     * @param inverted - A boolean to determine if the image is to be inverted.
     */
    public static CZFWMalcT1E1Ces12PortCardGDescriptor instance(boolean inverted)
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
     * @return aString - Malc T1E1 CES 12 Port Card Type Key.
     */
    protected String getTypeKey()
    {
        // This key names the CES 12 port card type to the base descriptor and must stay unique
        // among card descriptors.
        return TYPE_KEY;
    }
    
    //--------------------------------------------------------------------------
    /** MalcT1E1Ces12PortCard Graphic Descriptor instance. */
    private static CZFWMalcT1E1Ces12PortCardGDescriptor instance =
        new CZFWMalcT1E1Ces12PortCardGDescriptor();
    
    //--------------------------------------------------------------------------
    /** Inverted MalcT1E1Ces12PortCard Graphic Descriptor instance. */
    private static CZFWMalcT1E1Ces12PortCardGDescriptor
        invertedInstance =
            new CZFWMalcT1E1Ces12PortCardGDescriptor(true);

}
