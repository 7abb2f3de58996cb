/*
 * Card delegate built on the shared normal or inverted Gmad descriptor, with its label overridden
 * to an empty string.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400GmadCard extends CZFWCardGDelegate
{
	public CZFWGM6400GmadCard(boolean inverted)
	{
		super(CZFWGM6400GmadCardGDescriptor.instance(inverted));
	}	
	
    protected String getLabel()
    {
        return "";
    }
}
