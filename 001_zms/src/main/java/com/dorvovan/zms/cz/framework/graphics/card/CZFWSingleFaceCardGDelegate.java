package com.dorvovan.zms.cz.framework.graphics.card;

import ilog.tgo.model.IltCard;
import ilog.tgo.model.IltObject;

/**
 * CZFWSingleFaceCardGDelegate.java
 * A card graphic delegate that contains only one face.
 */
public abstract class CZFWSingleFaceCardGDelegate extends CZFWCardGDelegate
{

	// Constructors ----------------------------------------------------------


	/**
	 * Creates CZFWSingleFaceCardGDelegate.
	 */
	public CZFWSingleFaceCardGDelegate(CZFWCardGDescriptor cardGDescriptor)
	{
		super(cardGDescriptor);
	}


	// Overrides -------------------------------------------------------------


	/**
	 * Returns the front panel card if there is one, otherwise the back panel card.
	 */
	public IltObject getTgoObject()
	{
		// A front panel card wins when present; the back panel card is the fallback and may itself
		// be null.
		if (getTgoFrontPanelCard() != null)
			return getTgoFrontPanelCard();
		else
			return getTgoBackPanelCard();
	}



	/**
	 * Creates the TGO card of the given type.
	 * @param type			The type of the card to be loaded (using TGO classes)
	 * @return				The loaded TGO card or null if the type is null.
	 */
	protected IltCard createTgoCard(IltCard.Type type)
	{
		// A null type yields no card instead of being passed to the base class, so callers must
		// expect null back.
		if (type == null)
			return null;
		return super.createTgoCard(type);
	}

}
