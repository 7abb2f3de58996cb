/*
 * A card delegate with an empty label, built on the shared plain or inverted descriptor instance.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxFC8GCard extends CZFWCardGDelegate
{
    public CZFWGigaMuxFC8GCard(boolean inverted)
    {
            super(CZFWGigaMuxFC8GCardGDescriptor.instance(inverted));
    }

    protected String getLabel()
    {
        return "";
    }
}
