/*
 * Stand-alone ZRG700 delegate built on the shared ZRG700 descriptor, so it reports no TGO object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * CZFWZrg700Card.java
 */
public class CZFWZrg700Card extends CZFWStandAloneCardGDelegate
{


	// Constructors ----------------------------------------------------------

	/**
	 * Creates CZFWZrg700Card.
	 */
	public CZFWZrg700Card()
	{
		super(CZFWZrg700CardGDescriptor.instance());
	}


}
