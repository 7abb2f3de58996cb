/*
 * Shelf delegate for the GigaMux1608 chassis that places cards itself. The chassis descriptor maps
 * each card's slot to a grid cell, the cell is shifted by card type, and the card is set on the
 * shelf unless it is already there.
 */
package com.dorvovan.zms.cz.framework.graphics.shelf;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWGigaMux1608ChassisGDescriptor;

import ilog.tgo.model.IltCard;
import ilog.tgo.model.IltShelf;

public class CZFWGigaMux1608Shelf extends CZFWShelfGDelegate {

	/* Constructors */
	public CZFWGigaMux1608Shelf() {
		super(CZFWGigaMux1608ChassisGDescriptor.instance());
	}

	protected void addCard(IltShelf shelf, IltCard card, int slot, int span) {

		if (slot >= shelf.getSlotCount())
			return;

		int xSlot = getChassisGDescriptor().getXSlotNumber(slot);
		int ySlot = getChassisGDescriptor().getYSlotNumber(slot);

		// only the back plane card type is drawn at the negative spot
		if (TypeUtils.isGigaMuxMiddleBackPlaneCard(card.getType().toString())) {
			ySlot--;
		} else {
			// The card is moved up so that it ends on its own row: with a span of 2 at row 5, it
			// starts at row 4 and covers rows 4 and 5.
			ySlot = ySlot - span + 1;
		}

		int xSpan = 1;
		int ySpan = 1;
		if (getChassisGDescriptor().isVerticalChassis())
			xSpan = span;
		else
			ySpan = span;

		// Skipping a card already in this cell keeps repeated adds from resetting it.
		if (shelf.getItem(xSlot, ySlot) != card) {
			shelf.setItem(xSlot, xSpan, ySlot, ySpan, card);
		}

	}

}
