package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Description: An EMPTY card has to draw itself differently than a regular card because it
 * does not represent an actual card. When it displays its description in the JTable, it 
 * has to use EMPTY as the description instead of the type of card.
 * 
 */

public class CZFWEmptyStandAloneCard extends CZFWStandAloneCardGDelegate
{
    /**
     * Constructor.
     */
    public CZFWEmptyStandAloneCard()
    {
        // This reuses the shared empty descriptor, so no image or card type is loaded.
        super(CZFWEmptyCardGDescriptor.instance());
    }
}
