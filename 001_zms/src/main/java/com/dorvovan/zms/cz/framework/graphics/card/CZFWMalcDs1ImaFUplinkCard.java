/*
 * Card delegate over the shared descriptor chosen by the mirror flag, with an empty label; the
 * no-argument constructor is unmirrored.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcDs1ImaFUplinkCard extends CZFWCardGDelegate 
{
	public CZFWMalcDs1ImaFUplinkCard()
	{
		this(false);
	}

	public CZFWMalcDs1ImaFUplinkCard(boolean isMirrored)
	{
		super(CZFWMalcDs1ImaFUplinkCardGDescriptor.instance(isMirrored));
	}

	protected String getLabel()
	{
		return "";
	}
}
