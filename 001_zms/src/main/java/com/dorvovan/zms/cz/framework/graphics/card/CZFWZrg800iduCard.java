/*
 * Stand-alone ZRG800idu delegate that passes the ZRG800idu descriptor instance to its base, so it
 * reports no TGO object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * CZFWZrg800iduCard.java
 */
public class CZFWZrg800iduCard extends CZFWStandAloneCardGDelegate
{


	// Constructors ----------------------------------------------------------

	/**
	 * Creates CZFWZrg800iduCard.
	 */
	public CZFWZrg800iduCard()
	{
		super(CZFWZrg800iduCardGDescriptor.instance());
	}


}
