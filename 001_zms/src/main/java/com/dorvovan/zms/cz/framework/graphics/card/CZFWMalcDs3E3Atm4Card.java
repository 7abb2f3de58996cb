/*
 * Card delegate over the shared descriptor chosen by the mirror flag, with an empty label; no
 * argument means unmirrored.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcDs3E3Atm4Card extends CZFWCardGDelegate 
{
	public CZFWMalcDs3E3Atm4Card()
	{
		this(false);
	}

	public CZFWMalcDs3E3Atm4Card(boolean isMirrored)
	{
		super(CZFWMalcDs3E3Atm4CardGDescriptor.instance(isMirrored));
	}

	protected String getLabel()
	{
		return "";
	}
}
