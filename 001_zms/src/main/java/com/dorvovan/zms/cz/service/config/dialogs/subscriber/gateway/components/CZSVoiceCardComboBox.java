package com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.Vector;

/**
 *  This class builds off the CZFWComboBox to display a list of cards.
 *  If the context holds a card, the combo box will only display that card.
 *  If the context holds a device, a list of the device's voice capable
 *  cards will be gathered.
 */
public class CZSVoiceCardComboBox extends CZFWComboBox
{
	// device whose cards are listed
	private CZFWBaseDevice device;
	// private cardHash to hold the map of all the cards that are going to be displayed
	private CZFWHashtable cardHash;
	
	/**
	 * Constructor receives a CZFWContext that itself, either holds
	 * a selection of a BaseDevice or a selection of a single
	 * CZFWCard.
	 * 
	 * If the context is of a CZFWCard only the current card is displayed.
	 * 
	 * If the context is of a CZFWBaseDevice a list of cards is retrieved.
	 */
	public CZSVoiceCardComboBox(CZFWContext context)
	{
		// the cast throws an exception when the context holds a card
		try
		{
			// this is a base device that allows you to display a list of cards
			device = (CZFWBaseDevice)context.getFirst();
			// When the device is neither BAN nor TrueMALC no list is requested, cardHash stays
			// null and getSelectedItem returns null.
			retrieveAllCards();
		}
		catch (ClassCastException e) 
		{
			// the context holds a card, so take its parent device
			// and display only that card
			device = (CZFWBaseDevice)context.getFirst().getParentInstance("Device");
			// Only the current card is offered, keyed by its handle, so no "all cards" entry
			// exists in this mode.
			showOnlyTheCurrentCard((CZFWCard)context.getFirst());
		}
	}
	
	/**
	 * This method will retrieve all the cards that are associated with the device.
	 * Only BAN and TrueMALC devices retrieve the list of cards.
	 */
	private void retrieveAllCards()
	{
		if (CZFWModelUtils.isBAN(device.getData()) || CZFWModelUtils.isTrueMALC(device.getData()))
		{
			CZSListDelegate listDelegate = new CZSListDelegate(device.getHandle(), "Card");
			listDelegate.addNotificationListener(new ListOfCardsListener());
			listDelegate.list();
		}
	}
	
	/**
	 * This method will display only the current card selected.
	 * @param currentCard The current card that you want displayed as
	 * the only one in the list in the cardHash Map.
	 */
	private void showOnlyTheCurrentCard(CZFWCard currentCard)
	{
		cardHash = new CZFWHashtable();
		cardHash.put(currentCard.getHandle(), currentCard.getName());
		this.setMap(cardHash);
	}
	
	private class ListOfCardsListener implements CZFWNotifyListener
	{
		public void notify(Object obj)
		{
			// A fresh map replaces the old one on every notification, so stale cards never remain.
			cardHash = new CZFWHashtable();
			// list of cards received from the list delegate
			Vector vec = (Vector)obj;
			// card container for the array of changed cards
			CZFWCardContainer cardContainer = new CZFWCardContainer(device);
 			// array of cards that really hold the data
			Vector cardList = cardContainer.getNewInstances(vec);
			// add the default all cards
			cardHash.put("0", CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.subscriber", "AllCards"));
			int cardListLength = cardList.size();
			for (int index = 0; index < cardListLength; index++)
			{
				CZFWCard card = (CZFWCard)cardList.get(index);
				// Empty slots, unprovisioned cards and cards that cannot carry voice endpoints are
				// left out.
				if (card.isEmpty() == false && card.hasProvisionedCard()
					&& CZFWModelUtils.isVoiceEndpointCapableCard(card.getData()))
				{
					cardHash.put(card.getHandle(), card.getName());
				}
			}
			CZSVoiceCardComboBox.this.setMap(cardHash);	
		}
	}
	
	/**
	 * Returns the key of the card selected in the combo box.
	 */
	public Object getSelectedItem()
	{
		// The shown text is mapped back to its key; two cards with the same name would map to only
		// one of them.
		if (cardHash == null)
		{
			return null;
		}
		return cardHash.getKey(this.getSelectedText());
	}
}
