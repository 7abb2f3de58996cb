/*
 * Card delegate over the shared descriptor chosen by the mirror flag, with an empty label; the
 * no-argument constructor is unmirrored.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcDs1FUplinkCard extends CZFWCardGDelegate 
{
	public CZFWMalcDs1FUplinkCard()
	{
		this(false);
	}

	public CZFWMalcDs1FUplinkCard(boolean isMirrored)
	{
		super(CZFWMalcDs1FUplinkCardGDescriptor.instance(isMirrored));
	}

	protected String getLabel()
	{
		return "";
	}
}
