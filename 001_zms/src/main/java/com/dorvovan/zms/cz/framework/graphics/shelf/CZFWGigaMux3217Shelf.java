/*
 * Shelf delegate for the GigaMux3217 chassis that places cards itself. Slots past the shelf's slot
 * count are ignored. Each slot is turned into grid coordinates by the chassis descriptor, and the
 * span runs across columns on a vertical chassis and across rows otherwise.
 */
package com.dorvovan.zms.cz.framework.graphics.shelf;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWGigaMux3217ChassisGDescriptor;

import ilog.tgo.model.IltCard;
import ilog.tgo.model.IltShelf;

public class CZFWGigaMux3217Shelf extends CZFWShelfGDelegate {

    /* Constructors */
    public CZFWGigaMux3217Shelf() {
    	super(CZFWGigaMux3217ChassisGDescriptor.instance());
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
    	if (getChassisGDescriptor().isVerticalChassis())
    		xSpan = span;
    	else
    		ySpan = span;

    	// When this card already occupies the cell, nothing is set, so adding the same card again
    	// leaves the shelf unchanged.
    	if (shelf.getItem(xSlot, ySlot) != card) {
    		shelf.setItem(xSlot, xSpan, ySlot, ySpan, card);
    	}

    }
}
