package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * CZFWMalcT1E132PortVGCard provides a specialized T1/E1 32 port VG card graphic delegate.
 */
public class CZFWMalcT1E132PortVGCard extends CZFWCardGDelegate
{
    //--------------------------------------------------------------------------
    /**
     * Invokes with CZFWCardGDelegate constructor of super class with parameters.
     * @param inverted inverts the card image if true
     */
    public CZFWMalcT1E132PortVGCard(boolean inverted)
    {
        // All delegates built with the same flag share one cached descriptor.
        super(CZFWMalcT1E132PortVGCardGDescriptor.instance(inverted));
    }
    
    /**
     * Invokes the constructor with parameter as false.
     */
    public CZFWMalcT1E132PortVGCard()
    {
        this(false);
    }
    
    //--------------------------------------------------------------------------
    /**
     * Gets the label text in the card.
     * 
     * @return an empty label
     */
    protected String getLabel()
    {
        // The empty string keeps the card face free of a text label.
        return "";
    }
}
