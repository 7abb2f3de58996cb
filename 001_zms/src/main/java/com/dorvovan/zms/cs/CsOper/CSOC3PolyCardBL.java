package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.handles.CardHandle;

/**
 *
 * This is the CS class for the OC3 Poly card.
 *
 */
public class CSOC3PolyCardBL extends CSOC3CardBL {

	/**
	 * This method is used to verify the atmConfig attribute values.  Sub classes should override it
	 * in order to accommodate for their specific Cards needs.
	 * @param atmConfig  an atmConfig attribute value for one of the items in the request list
	 * @return true if the given atmConfig attribute value is valid, otherwise false
	 */
    protected boolean verifyAtmConfigAttrValue(int atmConfig) {
        // Only atmConfig 2 is valid, the same as the base OC3 card.
        if (atmConfig == 2 ){
            return true;
        }
        return false;
    }

    // should return true if manual card grouping is supported for the given
    // card to be grouped
    protected boolean shouldManualCardGrouping(CardHandle cardHandle) {
        return true;
    }

    // get max card allowed to be put in a card group the given card will be placed into
    protected int maxCardsInCardGroup(CardHandle cardHandle) {
        // A card group for this card holds at most two cards.
        return 2;
    }
}
