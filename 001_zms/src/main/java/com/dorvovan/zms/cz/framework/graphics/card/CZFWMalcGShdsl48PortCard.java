/*
 * Card delegate over the shared descriptor chosen by the mirror flag, with an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcGShdsl48PortCard extends CZFWCardGDelegate 
{
	public CZFWMalcGShdsl48PortCard(boolean isMirrored)
	{
		super(CZFWMalcGShdsl48PortCardGDescriptor.instance(isMirrored));
	}

	protected String getLabel()
	{
		return "";
	}
}
