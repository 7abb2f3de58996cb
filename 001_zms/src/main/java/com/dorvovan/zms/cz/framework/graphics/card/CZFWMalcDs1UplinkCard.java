/*
 * Card delegate over the shared descriptor chosen by the mirror flag, with an empty label; no
 * argument means unmirrored.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcDs1UplinkCard extends CZFWCardGDelegate 
{
	public CZFWMalcDs1UplinkCard()
	{
		this(false);
	}

	public CZFWMalcDs1UplinkCard(boolean isMirrored)
	{
		super(CZFWMalcDs1UplinkCardGDescriptor.instance(isMirrored));
	}

	protected String getLabel()
	{
		return "";
	}
}
