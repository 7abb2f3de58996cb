/*
 * Base for stand-alone card delegates. It hands the descriptor to the base delegate and reports no
 * TGO object, because getTgoObject always returns null.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

import ilog.tgo.model.IltObject;

/**
 * CZFWStandAloneCardGDelegate.java
 */
public abstract class CZFWStandAloneCardGDelegate extends CZFWBaseCardGDelegate
{

	// Constructors ----------------------------------------------------------


	/**
	 * Creates CZFWStandAloneCardGDelegate.
	 */
	public CZFWStandAloneCardGDelegate(CZFWBaseCardGDescriptor cardGDescriptor)
	{
		super(cardGDescriptor);
	}


    public IltObject getTgoObject()
	{
		return null;
	}

}
