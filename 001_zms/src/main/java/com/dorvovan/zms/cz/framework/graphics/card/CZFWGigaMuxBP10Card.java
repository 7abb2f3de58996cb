/*
 * A card delegate with an empty label that uses the shared plain or inverted descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxBP10Card extends CZFWCardGDelegate
{
    public CZFWGigaMuxBP10Card(boolean inverted)
    {
            super(CZFWGigaMuxBP10CardGDescriptor.instance(inverted));
    }

    protected String getLabel()
    {
        return "";
    }
}
