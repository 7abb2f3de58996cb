/*
 * Stand-alone ZRG350 delegate built on the shared ZRG350 descriptor, so it reports no TGO object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * CZFWZrg350Card.java
 */
public class CZFWZrg350Card extends CZFWStandAloneCardGDelegate
{


	// Constructors ----------------------------------------------------------

	/**
	 * Creates CZFWZrg350Card.
	 */
	public CZFWZrg350Card()
	{
		super(CZFWZrg350CardGDescriptor.instance());
	}


}
