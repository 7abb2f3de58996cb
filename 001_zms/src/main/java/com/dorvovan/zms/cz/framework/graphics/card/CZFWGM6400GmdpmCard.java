/*
 * Card delegate based on the shared normal or inverted Gmdpm descriptor, with its label overridden
 * to an empty string.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400GmdpmCard extends CZFWCardGDelegate
{
	public CZFWGM6400GmdpmCard(boolean inverted)
	{
		super(CZFWGM6400GmdpmCardGDescriptor.instance(inverted));
	}	
	
    protected String getLabel()
    {
        return "";
    }
}
