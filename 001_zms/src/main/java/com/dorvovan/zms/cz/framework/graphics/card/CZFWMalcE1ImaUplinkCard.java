/*
 * Card delegate over the shared descriptor chosen by the mirror flag, with an empty label; the
 * no-argument constructor is unmirrored.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcE1ImaUplinkCard extends CZFWCardGDelegate 
{
	public CZFWMalcE1ImaUplinkCard()
	{
		this(false);
	}

	public CZFWMalcE1ImaUplinkCard(boolean isMirrored)
	{
		super(CZFWMalcE1ImaUplinkCardGDescriptor.instance(isMirrored));
	}

	protected String getLabel()
	{
		return "";
	}
}
