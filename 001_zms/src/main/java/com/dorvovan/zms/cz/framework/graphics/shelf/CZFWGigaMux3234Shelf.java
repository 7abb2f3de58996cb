/*
 * Shelf delegate for the GigaMux3234 chassis whose card row depends on the parent shelf of each
 * card. Before placement, the parent handle id is stored in shelfId: addCards does this per card,
 * and graphicsChanged does it for a changed card delegate. addCard then forces row 1 when that id
 * is 1.
 */
package com.dorvovan.zms.cz.framework.graphics.shelf;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWCardGDelegate;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWGigaMux3234ChassisGDescriptor;
import com.dorvovan.zms.cz.framework.model.CZFWCard;

import ilog.tgo.model.IltCard;
import ilog.tgo.model.IltShelf;

import java.util.List;

public class CZFWGigaMux3234Shelf extends CZFWShelfGDelegate {

	/* Constructors */
	public CZFWGigaMux3234Shelf() {
		super(CZFWGigaMux3234ChassisGDescriptor.instance());
	}

	public void graphicsChanged(CZFWGDelegate gDelegate) {
		if (gDelegate instanceof CZFWCardGDelegate) {
			// This is stored before the parent handler runs so that shelfId matches this card
			// meanwhile. The cast throws a ClassCastException if the base object is not a
			// CZFWCard.
			shelfId = ((CZFWCard) ((CZFWCardGDelegate) gDelegate).getBaseObject()).getParentHandle().getHandleId();
		}
		super.graphicsChanged(gDelegate);
	}

	protected void addCard(IltShelf shelf, IltCard card, int slot, int span) {

		if (slot >= shelf.getSlotCount())
			return;

		int xSlot = getChassisGDescriptor().getXSlotNumber(slot);
		int ySlot = getChassisGDescriptor().getYSlotNumber(slot);

		// only the back plane card type is drawn at the negative spot
		if (TypeUtils.isGigaMuxMiddleBackPlaneCard(card.getType().toString())) {
		    xSlot--;
		}
		
        int xSpan = 1;
        int ySpan = 1;

		// Cards whose parent handle id is 1 all go to row 1, whatever row the descriptor gives.
		if (shelfId == 1) {
			ySlot = 1;
		}

		if (getChassisGDescriptor().isVerticalChassis())
			xSpan = span;
		else
			ySpan = span;

		if (shelf.getItem(xSlot, ySlot) != card) {
			shelf.setItem(xSlot, xSpan, ySlot, ySpan, card);
		}

	}


	public void addCards(List cards) {
		for (int i = 0; i < cards.size(); i++) {
			CZFWCard slot = (CZFWCard) cards.get(i);
			// This is set before addCard so that the row override sees this card's shelf. After
			// the loop it holds the last card's id.
			shelfId = slot.getParentHandle().getHandleId();
			CZFWCardGDelegate card = slot.getGDelegate();
			boolean isPlaceHolderCard = slot.isPlaceholderCard();
			// Placeholder cards are not drawn, but they still register this shelf as their
			// graphics listener.
			if (!isPlaceHolderCard) {
				addCard(card);
			}
			card.addGraphicsListener(this);

			// we set up the port orientation at the very first card added
			if (i == 0)
				setPortsOnFront(card.portsResideOnFrontFace());
		}
	}

	/**
	 * Starts at 0, so the row override stays off until a card's parent id is recorded.
	 */
	private int shelfId = 0;	
}
