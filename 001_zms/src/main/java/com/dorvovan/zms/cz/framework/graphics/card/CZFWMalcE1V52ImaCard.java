/*
 * Card delegate over the shared descriptor chosen by the mirror flag, with an empty label; no
 * argument means unmirrored.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcE1V52ImaCard extends CZFWCardGDelegate 
{
	public CZFWMalcE1V52ImaCard()
	{
		this(false);
	}

	public CZFWMalcE1V52ImaCard(boolean isMirrored)
	{
		super(CZFWMalcE1V52ImaCardGDescriptor.instance(isMirrored));
	}

	protected String getLabel()
	{
		return "";
	}
}
