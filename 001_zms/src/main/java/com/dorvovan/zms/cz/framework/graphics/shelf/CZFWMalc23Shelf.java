/*
 * Shelf graphics delegate using the shared Malc23 chassis descriptor singleton for its layout.
 */
package com.dorvovan.zms.cz.framework.graphics.shelf;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWMalc23ChassisGDescriptor;

public class CZFWMalc23Shelf extends CZFWShelfGDelegate {

	/* Constructors */
	public CZFWMalc23Shelf() {
		super(CZFWMalc23ChassisGDescriptor.instance());
	}

}
