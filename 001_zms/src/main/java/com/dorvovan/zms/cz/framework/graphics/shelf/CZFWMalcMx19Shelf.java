/*
 * MalcMx19 shelf whose front shelf has 16 columns: seven of slot width, two one and a half widths
 * wide, then seven more.
 */
package com.dorvovan.zms.cz.framework.graphics.shelf;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWMalcMx19ChassisGDescriptor;

import ilog.tgo.model.IltShelf;

public class CZFWMalcMx19Shelf extends CZFWMxkShelf {

	/* Constructors */
	public CZFWMalcMx19Shelf() {
		super(CZFWMalcMx19ChassisGDescriptor.instance());
	}

	protected IltShelf createTgoFrontShelf(CZFWChassisGDescriptor chassisGD) {
		int sw = chassisGD.getSlotWidth();
		// Integer division applies, so a slot width of 25 gives 25 + 12 = 37.
		int upsw = sw + sw/2;
		int[] xSlots = {sw, sw, sw, sw, sw, sw, sw, upsw, upsw,
				sw, sw, sw, sw, sw, sw, sw};
		return new IltShelf(xSlots, chassisGD.getFrontShelfLength(),
							chassisGD.getFirstSlotIndex());
	}

}
