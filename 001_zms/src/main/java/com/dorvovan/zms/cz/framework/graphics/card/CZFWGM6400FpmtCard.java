/*
 * Card delegate whose descriptor is the shared normal or inverted Fpmt instance, and whose label
 * is overridden to an empty string.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400FpmtCard extends CZFWCardGDelegate
{
	public CZFWGM6400FpmtCard(boolean inverted)
	{
		super(CZFWGM6400FpmtCardGDescriptor.instance(inverted));
	}	
	
    protected String getLabel()
    {
        return "";
    }
}
