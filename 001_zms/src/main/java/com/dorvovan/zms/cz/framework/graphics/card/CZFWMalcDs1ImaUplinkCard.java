/*
 * Card delegate over the shared descriptor chosen by the mirror flag, with an empty label; the
 * no-argument constructor is unmirrored.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcDs1ImaUplinkCard extends CZFWCardGDelegate 
{
	public CZFWMalcDs1ImaUplinkCard()
	{
		this(false);
	}

	public CZFWMalcDs1ImaUplinkCard(boolean isMirrored)
	{
		super(CZFWMalcDs1ImaUplinkCardGDescriptor.instance(isMirrored));
	}

	protected String getLabel()
	{
		return "";
	}
}
