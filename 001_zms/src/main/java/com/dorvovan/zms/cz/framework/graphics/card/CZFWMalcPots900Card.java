package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * CZFWMalcPots900Card provides a specialized POTS card graphic delegate.
 */
public class CZFWMalcPots900Card extends CZFWCardGDelegate
{
    //--------------------------------------------------------------------------
    /**
     * Invokes with CZFWCardGDelegate constructor of super class with parameters.
     * @param inverted inverts the card image if true
     */
    public CZFWMalcPots900Card(boolean inverted)
    {
        // All delegates built with the same flag share one descriptor, so a change made through it
        // shows on every such card.
        super(CZFWMalcPots900CardGDescriptor.instance(inverted));
    }
    
    //--------------------------------------------------------------------------
    /**
     * Invokes the constructor with parameter as false.
     */
    public CZFWMalcPots900Card()
    {
        // The no-argument form always draws the upright, non-inverted image.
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
