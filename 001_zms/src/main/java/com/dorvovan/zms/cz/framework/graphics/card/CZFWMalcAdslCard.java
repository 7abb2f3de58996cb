/*
 * Builds a card delegate on the MALC_ADSL descriptor, normal or inverted, and overrides getLabel
 * to show no text.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcAdslCard extends CZFWCardGDelegate
{
    /**
     * Falls back to the non-inverted descriptor through this(false).
     */
    public CZFWMalcAdslCard()
    {
        this(false);
    }

    /**
     * The flag only chooses which of the two shared descriptors the delegate receives.
     */
    public CZFWMalcAdslCard(boolean inverted)
    {
        super(CZFWMalcAdslCardGDescriptor.instance(inverted));
    }

    protected String getLabel()
    {
        return("");
    }
}
