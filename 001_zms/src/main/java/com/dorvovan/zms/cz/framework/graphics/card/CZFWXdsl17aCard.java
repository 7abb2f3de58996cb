/*
 * XDSL 17A card delegate that picks the plain or the image-inverted shared descriptor by flag. The
 * no-argument constructor chains to the plain one, and the label is empty.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * XDSL card container.
 */
public class CZFWXdsl17aCard extends CZFWCardGDelegate
{


	// Constructor -----------------------------------------------------------


	public CZFWXdsl17aCard(boolean isImageInverted)
	{
		super(CZFWXdsl17aCardGDescriptor.instance(isImageInverted));
	}

	public CZFWXdsl17aCard()
	{
		this(false);
	}


	// Implementation --------------------------------------------------------

	
	protected String getLabel()
	{
		return "";
	}

	
}
