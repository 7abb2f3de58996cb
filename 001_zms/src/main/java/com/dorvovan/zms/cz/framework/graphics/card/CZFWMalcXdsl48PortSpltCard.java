package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXdsl48PortSpltCard extends CZFWCardGDelegate
{
	public CZFWMalcXdsl48PortSpltCard(boolean flipped)
	{
		// Always passes a shared descriptor, one per orientation, to the delegate.
		super(CZFWMalcXdsl48PortSpltCardGDescriptor.instance(flipped));

	} // end of constructor


	/**
	 * Empty label: this card type shows no text of its own.
	 */
	protected String getLabel()
	{
		return "";
	}
	
} // end of class CZFWMalcXdsl48PortSpltCard
