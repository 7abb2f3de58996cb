/*
 * Stand-alone ZRG600odu delegate built on the shared ZRG600odu descriptor, so it reports no TGO
 * object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * CZFWZrg600oduCard.java
 */
public class CZFWZrg600oduCard extends CZFWStandAloneCardGDelegate
{


	// Constructors ----------------------------------------------------------

	/**
	 * Creates CZFWZrg600oduCard.
	 */
	public CZFWZrg600oduCard()
	{
		super(CZFWZrg600oduCardGDescriptor.instance());
	}


}
