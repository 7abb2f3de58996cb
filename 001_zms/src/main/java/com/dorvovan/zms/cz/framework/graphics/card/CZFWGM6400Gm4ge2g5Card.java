/*
 * Card delegate built on the shared normal or inverted Gm4ge2g5 descriptor, with its label
 * overridden to an empty string.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400Gm4ge2g5Card extends CZFWCardGDelegate
{
	public CZFWGM6400Gm4ge2g5Card(boolean inverted)
	{
		super(CZFWGM6400Gm4ge2g5CardGDescriptor.instance(inverted));
	}	
	
    protected String getLabel()
    {
        return "";
    }
}
