/*
 * Card delegate over the shared descriptor chosen by the mirror flag, shown with an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcGShdsl4Wire24PortCard extends CZFWCardGDelegate 
{
	public CZFWMalcGShdsl4Wire24PortCard(boolean isMirrored)
	{
		super(CZFWMalcGShdsl4Wire24PortCardGDescriptor.instance(isMirrored));
	}

	protected String getLabel()
	{
		return "";
	}
}
