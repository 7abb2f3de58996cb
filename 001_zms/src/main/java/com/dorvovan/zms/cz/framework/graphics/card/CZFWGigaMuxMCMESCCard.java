/*
 * A card delegate with an empty label, built on the shared plain or inverted descriptor instance.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxMCMESCCard extends CZFWCardGDelegate
{
    public CZFWGigaMuxMCMESCCard(boolean inverted)
    {
            super(CZFWGigaMuxMCMESCCardGDescriptor.instance(inverted));
    }

    protected String getLabel()
    {
        return "";
    }
}
