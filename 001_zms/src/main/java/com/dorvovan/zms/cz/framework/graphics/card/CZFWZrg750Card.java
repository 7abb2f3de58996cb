/*
 * Stand-alone ZRG750 delegate built on the shared ZRG750 descriptor, so it reports no TGO object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * CZFWZrg750Card.java
 */
public class CZFWZrg750Card extends CZFWStandAloneCardGDelegate
{


	// Constructors ----------------------------------------------------------

	/**
	 * Creates CZFWZrg750Card.
	 */
	public CZFWZrg750Card()
	{
		super(CZFWZrg750CardGDescriptor.instance());
	}


}
