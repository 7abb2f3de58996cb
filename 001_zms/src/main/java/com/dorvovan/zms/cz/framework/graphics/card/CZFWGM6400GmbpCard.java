package com.dorvovan.zms.cz.framework.graphics.card;

import java.util.Hashtable;

public class CZFWGM6400GmbpCard extends CZFWCardGDelegate
{
	/**
	 * Unlike the other subType cards, this one caches whole cards, so callers with one subType
	 * share a card object.
	 */
	private static Hashtable<String, CZFWGM6400GmbpCard> gmbpLoadedCards;
	
	private CZFWGM6400GmbpCard(CZFWCardGDescriptor desc)
	{
		super(desc);
	}
	
	/* 
	 * Cards are cached per subType, so the same card is reused for the same subType
	 */
	public static CZFWGM6400GmbpCard createCardGDelegate(String subType)
	{
		CZFWGM6400GmbpCard card = null;
		
		// The cache is created lazily without synchronization, so concurrent first calls could
		// each create a table.
		if (gmbpLoadedCards == null)
		{
			gmbpLoadedCards = new Hashtable<String, CZFWGM6400GmbpCard>();
		}
		// A null subType makes Hashtable throw NullPointerException here.
		card = gmbpLoadedCards.get(subType);
		if(card != null)
		{
			/* Reuse the card already loaded for this subType */
			return card;
		}
		else
		{
			/* Build a new card with a new descriptor for the subType */
			card = new CZFWGM6400GmbpCard(new CZFWGM6400GmbpCardGDescriptor(false, subType));
			
			/* put the newly created card into the hashtable for later use */
			gmbpLoadedCards.put(subType,card);
		}
		
		return card;
	}	
	
    protected String getLabel()
    {
        return "";
    }
}
