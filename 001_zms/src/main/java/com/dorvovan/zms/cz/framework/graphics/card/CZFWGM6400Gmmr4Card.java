/*
 * Builds a GM6400_Gmmr4 card on the shared plain or inverted descriptor, with an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400Gmmr4Card extends CZFWCardGDelegate
{
    public CZFWGM6400Gmmr4Card(boolean inverted)
    {
        super(CZFWGM6400Gmmr4CardGDescriptor.instance(inverted));
    }

    protected String getLabel()
    {
        return "";
    }

}
