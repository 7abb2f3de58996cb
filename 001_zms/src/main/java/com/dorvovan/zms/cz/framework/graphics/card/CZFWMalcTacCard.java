package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * CZFWMalcTacCard provides a specialized Tac card graphic delegate.
 */
public class CZFWMalcTacCard extends CZFWCardGDelegate
{
    //--------------------------------------------------------------------------
    /**
     * Creates the TAC card graphic delegate with the inverted card graphic
     * descriptor.
     * 
     * @param inverted
     *            true for an inverted card graphic
     */
    public CZFWMalcTacCard(boolean inverted)
    {
        // No no-argument constructor exists, so every caller has to choose an orientation.
        super(CZFWMalcTacCardGDescriptor.instance(inverted));
    }

    //--------------------------------------------------------------------------
    /**
     * Returns an empty label.
     */
    protected String getLabel()
    {
        // The empty string keeps the card face free of a text label.
        return "";
    }
}
