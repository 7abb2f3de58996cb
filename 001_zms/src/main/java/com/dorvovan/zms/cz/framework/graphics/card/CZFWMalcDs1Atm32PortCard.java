/*
 * Card delegate over the shared descriptor chosen by the mirror flag, with an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcDs1Atm32PortCard extends CZFWCardGDelegate 
{
	public CZFWMalcDs1Atm32PortCard(boolean isMirrored)
	{
		super(CZFWMalcDs1Atm32PortCardDescriptor.instance(isMirrored));
	}

	protected String getLabel()
	{
		return "";
	}
}
