/*
 * Builds a card delegate on the MALC_ADSL_CT_32_2S descriptor matching the inverted flag, and
 * overrides getLabel to return empty text.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcAdslCT32PortSplitterCard extends CZFWCardGDelegate
{
    /**
     * Has no default constructor, so callers must always pass the orientation explicitly.
     */
    public CZFWMalcAdslCT32PortSplitterCard(boolean inverted)
    {
        super(CZFWMalcAdslCT32PortSplitterCardGDescriptor.instance(inverted));
    }

    protected String getLabel()
    {
        return("");
    }
}
