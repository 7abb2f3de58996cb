/*
 * Draws a GM6400_Gmei80 card through a shared descriptor chosen by the inverted flag, and shows an
 * empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * CZFWGM6400Gmei80Card Card delegate for GM6400_Gmei80
 *  
 */
public class CZFWGM6400Gmei80Card extends CZFWCardGDelegate
{
    public CZFWGM6400Gmei80Card(boolean inverted)
    {
        super(CZFWGM6400Gmei80CardGDescriptor.instance(inverted));
    }

    protected String getLabel()
    {
        return "";
    }

}
