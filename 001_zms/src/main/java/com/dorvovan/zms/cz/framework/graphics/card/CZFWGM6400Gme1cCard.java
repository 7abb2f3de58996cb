/*
 * Card delegate drawing on the shared normal or inverted Gme1c descriptor, with its label
 * overridden to an empty string.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400Gme1cCard extends CZFWCardGDelegate
{
	public CZFWGM6400Gme1cCard(boolean inverted)
	{
		super(CZFWGM6400Gme1cCardGDescriptor.instance(inverted));
	}	
	
    protected String getLabel()
    {
        return "";
    }
}
