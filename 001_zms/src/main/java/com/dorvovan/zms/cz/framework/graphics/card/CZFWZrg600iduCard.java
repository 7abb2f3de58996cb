/*
 * Stand-alone ZRG600idu delegate built on the shared ZRG600idu descriptor, so it reports no TGO
 * object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * CZFWZrg600iduCard.java
 */
public class CZFWZrg600iduCard extends CZFWStandAloneCardGDelegate
{


	// Constructors ----------------------------------------------------------

	/**
	 * Creates CZFWZrg600iduCard.
	 */
	public CZFWZrg600iduCard()
	{
		super(CZFWZrg600iduCardGDescriptor.instance());
	}


}
