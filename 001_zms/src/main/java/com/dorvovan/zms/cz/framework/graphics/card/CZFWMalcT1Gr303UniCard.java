package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * CZFWMalcT1Gr303UniCard provides a specialized T1/Gr303SelectorUnified card graphic delegate.
 */
public class CZFWMalcT1Gr303UniCard extends CZFWCardGDelegate
{
    //--------------------------------------------------------------------------
    /**
     * Creates a non-inverted version of the card graphic.
     */
    public CZFWMalcT1Gr303UniCard()
    {
        // The no-argument form always draws the upright, non-inverted image.
        this(false);
    }

    //--------------------------------------------------------------------------
    /**
     * Class Constructor invoking CZFWCardGDelegate constructor with parameter
     * @param inverted Card graphic is inverted if true
     */
    public CZFWMalcT1Gr303UniCard(boolean inverted)
    {
        // All delegates built with the same flag share one cached descriptor.
        super(CZFWMalcT1Gr303UniCardGDescriptor.instance(inverted));
    }

    //--------------------------------------------------------------------------
    /**
     * Gets the label text in the card.
     * @return an empty label
     */
    protected String getLabel()
    {
        // The empty string keeps the card face free of a text label.
        return "";
    }

}
