/*
 * Draws a GM6400_Gmmd100 card on one of two shared descriptors, picked by the inverted flag, and
 * shows an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * CZFWGM6400Gmmd100Card Card delegate for GM6400_Gmmd100
 *  
 */
public class CZFWGM6400Gmmd100Card extends CZFWCardGDelegate
{
    public CZFWGM6400Gmmd100Card(boolean inverted)
    {
        super(CZFWGM6400Gmmd100CardGDescriptor.instance(inverted));
    }

    protected String getLabel()
    {
        return "";
    }

}
