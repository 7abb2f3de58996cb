/*
 * Stand-alone ZRG550 delegate built on the shared ZRG550 descriptor, so it reports no TGO object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * CZFWZrg550Card.java
 */
public class CZFWZrg550Card extends CZFWStandAloneCardGDelegate
{


	// Constructors ----------------------------------------------------------

	/**
	 * Creates CZFWZrg550Card.
	 */
	public CZFWZrg550Card()
	{
		super(CZFWZrg550CardGDescriptor.instance());
	}


}
