/*
 * Stand-alone ZRG500 delegate built on the shared ZRG500 descriptor, so it reports no TGO object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * CZFWZrg500Card.java
 */
public class CZFWZrg500Card extends CZFWStandAloneCardGDelegate
{


	// Constructors ----------------------------------------------------------

	/**
	 * Creates CZFWZrg500Card.
	 */
	public CZFWZrg500Card()
	{
		super(CZFWZrg500CardGDescriptor.instance());
	}


}
