package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * CZFWMalcT1Gr303ImaCard provides a specialized T1/Gr303ImaSelector card graphic delegate.
 */
public class CZFWMalcT1Gr303ImaCard extends CZFWCardGDelegate
{
    //--------------------------------------------------------------------------
    /**
     * Creates a non-inverted version of the card graphic.
     */
    public CZFWMalcT1Gr303ImaCard()
    {
        // The no-argument form always draws the upright, non-inverted image.
        this(false);
    }

    //--------------------------------------------------------------------------
    /**
     * Class Constructor invoking CZFWCardGDelegate constructor with parameter
     * @param inverted Card graphic is inverted if true
     */
    public CZFWMalcT1Gr303ImaCard(boolean inverted)
    {
        // All delegates built with the same flag share one cached descriptor.
        super(CZFWMalcT1Gr303ImaCardGDescriptor.instance(inverted));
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
