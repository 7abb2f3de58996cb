/*
 * Builds a card delegate on the MALC_POTS48 descriptor, normal or inverted, and overrides getLabel
 * to show no text.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc48PortPotsCard extends CZFWCardGDelegate
{
    /**
     * Falls back to the non-inverted descriptor through this(false).
     */
    public CZFWMalc48PortPotsCard()
    {
        this(false);
    }

    public CZFWMalc48PortPotsCard(boolean inverted)
    {
        super(CZFWMalc48PortPotsCardGDescriptor.instance(inverted));
    }

    protected String getLabel()
    {
        return("");
    }
}
