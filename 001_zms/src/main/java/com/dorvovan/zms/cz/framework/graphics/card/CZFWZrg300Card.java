/*
 * Stand-alone ZRG300 delegate built on the shared ZRG300 descriptor, so it reports no TGO object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * CZFWZrg300Card.java
 */
public class CZFWZrg300Card extends CZFWStandAloneCardGDelegate
{


	// Constructors ----------------------------------------------------------

	/**
	 * Creates CZFWZrg300Card.
	 */
	public CZFWZrg300Card()
	{
		super(CZFWZrg300CardGDescriptor.instance());
	}


}
