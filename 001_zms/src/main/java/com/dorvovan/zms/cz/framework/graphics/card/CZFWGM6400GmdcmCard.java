/*
 * Card delegate that uses the shared normal or inverted Gmdcm descriptor and overrides the label
 * with an empty string.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400GmdcmCard extends CZFWCardGDelegate
{
	public CZFWGM6400GmdcmCard(boolean inverted)
	{
		super(CZFWGM6400GmdcmCardGDescriptor.instance(inverted));
	}	
	
    protected String getLabel()
    {
        return "";
    }
}
