package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * CZFWMalcPotsCard provides a specialized POTS card graphic delegate.
 * The card label is turned off.
 */
public class CZFWMalcPotsCard extends CZFWCardGDelegate
{
    //--------------------------------------------------------------------------
    /**
     * Invokes with CZFWCardGDelegate constructor of super class with parameters.
     * @param inverted inverts the card image if true
     */
    public CZFWMalcPotsCard(boolean inverted)
    {
        // All delegates built with the same flag share one descriptor, so a change made through it
        // shows on every such card.
        super(CZFWMalcPotsCardGDescriptor.instance(inverted));
    }
    
    //--------------------------------------------------------------------------
	/**
	 * Creates a non-inverted version of the card graphic.
	 */
    public CZFWMalcPotsCard()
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
        // The empty string switches off the card label named in the class comment.
        return "";
    }
}
