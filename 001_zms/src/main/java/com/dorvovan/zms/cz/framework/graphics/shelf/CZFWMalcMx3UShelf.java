/*
 * MalcMx3U shelf with a front grid of three columns, the middle one 29 wide, and ten rows, each
 * half a slot width high. addCards sends cards to the five-argument addCard, which doubles each
 * span to count half-height rows. That method places slots above 4 directly, adding a fan module
 * when slot 5 is placed. Slots up to 4 go to the four-argument form, which drops slots past the
 * shelf's slot count.
 */
package com.dorvovan.zms.cz.framework.graphics.shelf;

import com.dorvovan.zms.cz.framework.graphics.card.CZFWCardGDelegate;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWMx3UFanModuleCard;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWMalcMx3UChassisGDescriptor;
import com.dorvovan.zms.cz.framework.model.CZFWCard;

import ilog.tgo.model.IltCard;
import ilog.tgo.model.IltShelf;

import java.util.List;

public class CZFWMalcMx3UShelf extends CZFWMxkShelf {

    /* Constructors */
    public CZFWMalcMx3UShelf() {
    	super(CZFWMalcMx3UChassisGDescriptor.instance());
    }

    protected IltShelf createTgoFrontShelf(CZFWChassisGDescriptor chassisGD) {
        int shelfLen = chassisGD.getFrontShelfLength();
        // The middle column is fixed at 29, and the two outer columns each take the full front
        // shelf length.
        int[] xSlots = {shelfLen, 29, shelfLen};
        // This is half the slot width, so a card of span 1 fills two rows once addCard doubles the
        // span.
        int sw = chassisGD.getSlotWidth()/2;
        int[] ySlots = {sw, sw, sw, sw, sw, sw, sw, sw, sw, sw};
        // Rows are given explicitly, and slot numbering starts at 1.
        return new IltShelf(xSlots, ySlots, 1);
    }

    public void addCards(List cards) {

    	for (int i = 0; i < cards.size(); i++) {
    		CZFWCard slot = (CZFWCard) cards.get(i);
    		CZFWCardGDelegate card = slot.getGDelegate();
    		// Placeholder cards are not drawn, but they still get this shelf as their graphics
    		// listener, and the first card sets the port orientation.
    		if (!slot.isPlaceholderCard())
    			addCard(card);
    		card.addGraphicsListener(this);

    		// we set up the port orientation at the very first card added
    		if (i == 0)
    			setPortsOnFront(card.portsResideOnFrontFace());
    	}
    }

	protected void addCard(CZFWCardGDelegate card) {
		addCard(card, getTgoFrontShelf(), card.getTgoFrontPanelCard(), card.getSlot(), card.getSlotSpan());
	}

	protected void addCard(CZFWCardGDelegate cardDelegate, IltShelf shelf, IltCard card, int slot, int span) {

		// Rows are half a slot high, so a span of 1 becomes 2 rows; slots up to 4 also receive the
		// doubled span.
		span *= 2;

		// Slots above 4 are placed without the slot-count check that the four-argument form
		// applies.
		if (slot > 4) {

	    	int xSlot = getChassisGDescriptor().getXSlotNumber(slot);
	    	int ySlot = getChassisGDescriptor().getYSlotNumber(slot);

	    	float xSpan = 1;
	    	float ySpan = 1;

		   	// Each time slot 5 is placed, a new fan module card is built and set at grid cell (1,
		   	// 0), covering all ten rows.
		   	if (slot == 5) {
				CZFWMx3UFanModuleCard fanModule = new CZFWMx3UFanModuleCard(true);
				IltCard card1 = fanModule.getTgoFrontPanelCard();
				shelf.setItem(1, 1.0F, 0, 10.0F, card1);
		    }

		   	int verticalSpan;

		   	verticalSpan = span;

		   	// Slots 29 and above always take 3 rows, whatever their span; for example, slot 7 with
		   	// span 1 gets 2 rows.
		   	if (slot >= 29) {
		      verticalSpan = 3;
		    }
		   	ySpan = verticalSpan;

	    	if (shelf.getItem(xSlot, ySlot) != card) {
	    		shelf.setItem(xSlot, xSpan, ySlot, ySpan, card);
	    	}

		} else {
	    	// slots up to 4 use the regular placement
	    	addCard(shelf, card, slot, span);
	    }
	}

   protected void addCard(IltShelf shelf, IltCard card, int slot, int span) {

    	// Unlike the CZFWMxkShelf version it overrides, this drops slots past the slot count
    	// instead of placing them.
    	if (slot >= shelf.getSlotCount())
    		return;

    	CZFWChassisGDescriptor cgDesc = getChassisGDescriptor();

    	int xSlot = cgDesc.getXSlotNumber(slot);
    	int ySlot = cgDesc.getYSlotNumber(slot);

    	float xSpan = 1;
    	float ySpan = 1;
    	if (cgDesc.isVerticalChassis())
    		xSpan = span;
    	else
    		ySpan = span;

    	if (shelf.getItem(xSlot, ySlot) != card) {
    		shelf.setItem(xSlot, xSpan, ySlot, ySpan, card);
    	}

    }
}
