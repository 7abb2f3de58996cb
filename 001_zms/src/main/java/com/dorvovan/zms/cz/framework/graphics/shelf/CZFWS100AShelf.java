package com.dorvovan.zms.cz.framework.graphics.shelf;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWS100AChassisGDescriptor;
import com.dorvovan.zms.cz.framework.model.CZFWCard;

import java.util.List;

/**
 * S100a shelf.
 */
public class CZFWS100AShelf extends CZFWShelfGDelegate
{
    /**
     * Constructor.
     */
    public CZFWS100AShelf()
    {
        super(CZFWS100AChassisGDescriptor.instance());
    }

    /**
     * Add the cards graphics delegates to the shelf tgo object.<br>
     * The number of slots is set to the number of visible cards first.
     *
     * @param cards list of the cards
     */
    public void addCards(List cards)
    {
        // Hidden cards are left out of the slot count, but they are still passed on to the base
        // class below.
        int numCards = 0;
        CZFWCard cardObj = null;

        // get the number of visible cards
        for (int i = 0; i < cards.size(); i++)
        {
            cardObj = (CZFWCard) cards.get(i);

            // Skip hidden cards.
            if (!cardObj.isHidden())
            {
                numCards++;
            }
        }

        // Assign the number of slots according to the number of the visible cards.
        // Note that we set the number of slots for the shelf tgo objects for back and front.
        getTgoFrontShelf().setSlotSizes(1, getChassisGDescriptor().getBackShelfLength(), numCards, getChassisGDescriptor().getSlotWidth());
        // Both shelves get the back shelf length, one row, and one slot per visible card, so
        // hidden cards take no room. This assumes the descriptor has both a front and a back
        // shelf, since a missing one would be null here.
        getTgoBackShelf().setSlotSizes(1, getChassisGDescriptor().getBackShelfLength(), numCards, getChassisGDescriptor().getSlotWidth());

        // Slot sizes must be set before the base class places cards, because its addCard drops any
        // card whose slot is at or beyond the slot count.
        super.addCards(cards);
    }
}
