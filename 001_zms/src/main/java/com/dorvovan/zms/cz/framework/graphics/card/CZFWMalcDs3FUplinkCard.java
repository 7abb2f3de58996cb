/*
 * Card delegate over the shared descriptor chosen by the mirror flag, with an empty label; the
 * no-argument constructor is unmirrored.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcDs3FUplinkCard extends CZFWCardGDelegate 
{
	public CZFWMalcDs3FUplinkCard()
	{
		this(false);
	}

	public CZFWMalcDs3FUplinkCard(boolean isMirrored)
	{
		super(CZFWMalcDs3FUplinkCardGDescriptor.instance(isMirrored));
	}

	protected String getLabel()
	{
		return "";
	}
}
