/*
 * A card delegate with an empty label that uses the shared plain or inverted descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400GnMgntEhCard extends CZFWCardGDelegate
{
    public CZFWGM6400GnMgntEhCard(boolean inverted)
    {
            super(CZFWGM6400GnMgntEhCardGDescriptor.instance(inverted));
    }

    protected String getLabel()
    {
        return "";
    }
}
