/*
 * A card delegate with an empty label that uses the shared plain or inverted descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxMCME1Card extends CZFWCardGDelegate
{
    public CZFWGigaMuxMCME1Card(boolean inverted)
    {
            super(CZFWGigaMuxMCME1CardGDescriptor.instance(inverted));
    }

    protected String getLabel()
    {
        return "";
    }
}
