/*
 * Builds a card delegate on the MALC_ADSL_POTS_CT_64 descriptor matching the inverted flag, and
 * overrides getLabel to return empty text.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcAdslCTPots64PortCard extends CZFWCardGDelegate
{
    /**
     * Has no default constructor, so callers must always pass the orientation explicitly.
     */
    public CZFWMalcAdslCTPots64PortCard(boolean inverted)
    {
        super(CZFWMalcAdslCTPots64PortCardGDescriptor.instance(inverted));
    }

    protected String getLabel()
    {
        return("");
    }
}
