/*
 * Builds a card delegate on the MALC_ADSL_AC6_32_2S descriptor matching the inverted flag, with an
 * empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcAdslAC6SpltCard extends CZFWCardGDelegate
{
    /**
     * Has no default constructor, so callers must always choose an orientation.
     */
    public CZFWMalcAdslAC6SpltCard(boolean inverted)
    {
        super(CZFWMalcAdslAC6SpltCardGDescriptor.instance(inverted));
    }

    protected String getLabel()
    {
        return("");
    }
}
