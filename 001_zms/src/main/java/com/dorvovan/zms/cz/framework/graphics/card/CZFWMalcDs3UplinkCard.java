/*
 * Card delegate over the shared descriptor chosen by the mirror flag, with an empty label; no
 * argument means unmirrored.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcDs3UplinkCard extends CZFWCardGDelegate 
{
	public CZFWMalcDs3UplinkCard()
	{
		this(false);
	}

	public CZFWMalcDs3UplinkCard(boolean isMirrored)
	{
		super(CZFWMalcDs3UplinkCardGDescriptor.instance(isMirrored));
	}

	protected String getLabel()
	{
		return "";
	}
}
