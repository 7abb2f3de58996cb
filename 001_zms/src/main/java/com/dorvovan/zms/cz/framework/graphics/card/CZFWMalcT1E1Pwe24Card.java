package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * CZFWMalcT1E1Pwe24Card provides a specialized T1/E1 PWE 24 card graphic delegate.
 */
public class CZFWMalcT1E1Pwe24Card extends CZFWCardGDelegate
{
    //--------------------------------------------------------------------------
    /**
     * Invokes with CZFWCardGDelegate constructor of super class with parameters.
     * @param inverted inverts the card image if true
     */
    public CZFWMalcT1E1Pwe24Card(boolean inverted)
    {
        // All delegates built with the same flag share one cached descriptor.
        super(CZFWMalcT1E1Pwe24CardGDescriptor.instance(inverted));
    }
    
    /**
     * Invokes the constructor with parameter as false.
     */
    public CZFWMalcT1E1Pwe24Card()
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
