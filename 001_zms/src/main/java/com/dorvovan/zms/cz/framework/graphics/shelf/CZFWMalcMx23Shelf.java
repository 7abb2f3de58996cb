/*
 * MalcMx23 shelf whose front shelf has 20 columns: nine of slot width, two one and a half widths
 * wide, then nine more.
 */
package com.dorvovan.zms.cz.framework.graphics.shelf;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWMalcMx23ChassisGDescriptor;

import ilog.tgo.model.IltShelf;

public class CZFWMalcMx23Shelf extends CZFWMxkShelf {

	/* Constructors */
	public CZFWMalcMx23Shelf() {
		super(CZFWMalcMx23ChassisGDescriptor.instance());
	}

	protected IltShelf createTgoFrontShelf(CZFWChassisGDescriptor chassisGD) {
		int sw = chassisGD.getSlotWidth();
		// Integer division applies, so a slot width of 25 gives 25 + 12 = 37.
		int upsw = sw + sw/2;
		int[] xSlots = {sw, sw, sw, sw, sw, sw, sw, sw, sw,
				upsw, upsw, sw, sw, sw, sw, sw, sw, sw, sw, sw};
		return new IltShelf(xSlots, chassisGD.getFrontShelfLength(),
							chassisGD.getFirstSlotIndex());
	}

}
