/*
 * Card delegate using the shared normal or inverted Gmad100 descriptor, with its label overridden
 * to an empty string.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400Gmad100Card extends CZFWCardGDelegate
{
	public CZFWGM6400Gmad100Card(boolean inverted)
	{
		super(CZFWGM6400Gmad100CardGDescriptor.instance(inverted));
	}	
	
    protected String getLabel()
    {
        return "";
    }
}
