package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

import ilog.tgo.model.IltCard;
import ilog.tgo.model.IltEmptySlot;

/**
 * Description: An EMPTY card has to draw itself differently than a regular card because it
 * does not represent an actual card. When it displays its description in the JTable, it 
 * has to use EMPTY as the description instead of the type of card.
 * 
 */

public class CZFWEmptyCard extends CZFWCardGDelegate
{
    /**
     * Constructor.
     */
    public CZFWEmptyCard()
    {
        super(CZFWEmptyCardGDescriptor.instance());
    }

    /**
     * Gets the EMPTY card label to display in the JTable.
     * 
     * @return The EMPTY card label to display in the JTable.
     */
    protected String getLabel() 
    {
        // The "Empty" resource key gives the label, which is also the name of the empty slot.
        return CZRResBundle.getString("properties.application",
                                      "Empty");
    }

    /**
     * Override createTgoCard to create an empty slot rather than
     * a regular card.
     */
     protected IltCard createTgoCard(IltCard.Type type)
     {
        // This creates an empty slot rather than a card. The type is ignored, so the null type
        // from the empty descriptor is never used.
        return new IltEmptySlot(createTgoCardState(), getLabel());
     }
}
