/*
 * Abstract shelf delegate that changes card placement only for slots at or past the shelf's slot
 * count. Those slots are mapped to grid cells by the chassis descriptor and set directly, with the
 * span across columns on a vertical chassis and across rows otherwise. Lower slots use the
 * parent's placement.
 */
package com.dorvovan.zms.cz.framework.graphics.shelf;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;

import ilog.tgo.model.IltCard;
import ilog.tgo.model.IltShelf;

public abstract class  CZFWMxkShelf extends CZFWShelfGDelegate {

	/* Constructors */
	public CZFWMxkShelf(CZFWChassisGDescriptor chassisGDescriptor) {
		super(chassisGDescriptor);
	}

	protected void addCard(IltShelf shelf, IltCard card, int slot, int span) {

	    if (slot >= shelf.getSlotCount()) {
	    	int xSlot = getChassisGDescriptor().getXSlotNumber(slot);
	    	int ySlot = getChassisGDescriptor().getYSlotNumber(slot);

	    	float xSpan = 1;
	    	float ySpan = 1;
	    	if (getChassisGDescriptor().isVerticalChassis())
	    		xSpan = span;
	    	else
	    		ySpan = span;

	    	// When this card already occupies the cell, nothing is set, so repeated adds leave the
	    	// shelf unchanged.
	    	if (shelf.getItem(xSlot, ySlot) != card) {
	    		shelf.setItem(xSlot, xSpan, ySlot, ySpan, card);
	    	}
	    } else {
	    	// use the parent way to add the card
	    	super.addCard(shelf, card, slot, span);
	    }
	}
}
