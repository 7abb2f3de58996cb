/*
 * Draws a GM6400_Gmosc100 card through the shared descriptor that matches the inverted flag, and
 * gives it an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * CZFWGM6400Gmosc100Card Card delegate for GM6400_Gmosc100
 *  
 */
public class CZFWGM6400Gmosc100Card extends CZFWCardGDelegate
{
    public CZFWGM6400Gmosc100Card(boolean inverted)
    {
        super(CZFWGM6400Gmosc100CardGDescriptor.instance(inverted));
    }

    protected String getLabel()
    {
        return "";
    }

}
