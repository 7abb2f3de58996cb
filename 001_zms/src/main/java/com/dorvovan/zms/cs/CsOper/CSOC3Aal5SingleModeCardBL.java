package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.handles.CardHandle;

/**
 *
 * This is the CS class for the OC3 AAL5 Single-mode card.
 *
 */
public class CSOC3Aal5SingleModeCardBL extends CSOC3CardBL {

	/**
	 * This method is used to verify the atmConfig attribute values.  Sub classes should override it
	 * in order to accommodate for their specific Cards needs.
	 * @param atmConfig  an atmConfig attribute value for one of the items in the request list
	 * @return true if the given atmConfig attribute value is valid, otherwise false
	 */
    protected boolean verifyAtmConfigAttrValue(int atmConfig) {
        // Accepts 2, 3, 4, 6, 7 and 8; 5 is rejected here even though the AAL5-2 cards allow it.
        if (atmConfig != 2 && atmConfig != 3 &&
            atmConfig != 4 && atmConfig != 6 &&
            atmConfig != 7 && atmConfig != 8) {
            return false;
        }
        return true;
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
