/*
 * Builds a card delegate on the descriptor that CZFWMalcAdslPots96CardGDescriptor.instance returns
 * for the inverted flag.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcAdslPots96Card extends CZFWCardGDelegate
{
    public CZFWMalcAdslPots96Card(boolean inverted)
    {
        super(CZFWMalcAdslPots96CardGDescriptor.instance(inverted));
    }

    /**
     * Returns empty text, so the card shows no label.
     */
    protected String getLabel()
    {
        return("");
    }
}
