/*
 * Builds a card delegate on the MALC_ADSL_AC5 descriptor matching the inverted flag, with an empty
 * label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcAdslAc5Card extends CZFWCardGDelegate
{
    /**
     * Has no default constructor, so callers must always choose an orientation.
     */
    public CZFWMalcAdslAc5Card(boolean inverted)
    {
        super(CZFWMalcAdslAc5CardGDescriptor.instance(inverted));
    }

    protected String getLabel()
    {
        return("");
    }
}
