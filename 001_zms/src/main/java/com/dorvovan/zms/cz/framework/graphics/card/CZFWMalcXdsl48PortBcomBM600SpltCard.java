/*
 * Creates a card delegate from the shared descriptor for the requested orientation and gives an
 * empty string as its label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXdsl48PortBcomBM600SpltCard extends CZFWCardGDelegate
{
	public CZFWMalcXdsl48PortBcomBM600SpltCard(boolean flipped)
	{
		super(CZFWMalcXdsl48PortBcomBM600SpltCardGDescriptor.instance(flipped));

	} // end of constructor


	protected String getLabel()
	{
		return "";
	}

} // end of class CZFWMalcXdsl48PortBcomBM600SpltCard
