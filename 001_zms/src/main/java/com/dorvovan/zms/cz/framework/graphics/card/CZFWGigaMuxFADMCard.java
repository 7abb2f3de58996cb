/*
 * A card delegate with an empty label that takes the shared plain or inverted descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxFADMCard extends CZFWCardGDelegate
{
    public CZFWGigaMuxFADMCard(boolean inverted)
    {
            super(CZFWGigaMuxFADMCardGDescriptor.instance(inverted));
    }

    protected String getLabel()
    {
        return "";
    }
}
