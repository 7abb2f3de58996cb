/*
 * A card delegate with an empty label, built on the shared plain or inverted descriptor instance.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxBD4Card extends CZFWCardGDelegate
{
    public CZFWGigaMuxBD4Card(boolean inverted)
    {
            super(CZFWGigaMuxBD4CardGDescriptor.instance(inverted));
    }

    protected String getLabel()
    {
        return "";
    }
}
