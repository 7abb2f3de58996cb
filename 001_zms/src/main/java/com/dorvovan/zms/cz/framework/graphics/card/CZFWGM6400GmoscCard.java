/*
 * Draws a GM6400_Gmosc card on one of two shared descriptors, chosen by the inverted flag, and
 * shows an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * CZFWGM6400GmoscCard Card delegate for GM6400_Gmosc
 *  
 */
public class CZFWGM6400GmoscCard extends CZFWCardGDelegate
{
    public CZFWGM6400GmoscCard(boolean inverted)
    {
        super(CZFWGM6400GmoscCardGDescriptor.instance(inverted));
    }

    protected String getLabel()
    {
        return "";
    }

}
