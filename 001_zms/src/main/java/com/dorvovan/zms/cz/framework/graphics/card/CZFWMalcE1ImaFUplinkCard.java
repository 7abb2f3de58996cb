/*
 * Card delegate over the shared descriptor chosen by the mirror flag, with an empty label; the
 * no-argument constructor is unmirrored.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcE1ImaFUplinkCard extends CZFWCardGDelegate 
{
	public CZFWMalcE1ImaFUplinkCard()
	{
		this(false);
	}

	public CZFWMalcE1ImaFUplinkCard(boolean isMirrored)
	{
		super(CZFWMalcE1ImaFUplinkCardGDescriptor.instance(isMirrored));
	}

	protected String getLabel()
	{
		return "";
	}
}
