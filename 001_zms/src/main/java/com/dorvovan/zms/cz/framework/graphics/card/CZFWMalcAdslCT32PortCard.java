/*
 * Builds a card delegate on the MALC_ADSL_CT_32 descriptor matching the inverted flag, with an
 * empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcAdslCT32PortCard extends CZFWCardGDelegate
{
    /**
     * Has no default constructor, so callers must always pass the orientation explicitly.
     */
    public CZFWMalcAdslCT32PortCard(boolean inverted)
    {
        super(CZFWMalcAdslCT32PortCardGDescriptor.instance(inverted));
    }

    protected String getLabel()
    {
        return("");
    }
}
