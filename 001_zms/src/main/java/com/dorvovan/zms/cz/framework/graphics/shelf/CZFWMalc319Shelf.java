/*
 * Shelf graphics delegate using the shared Malc319 chassis descriptor singleton for its layout.
 */
package com.dorvovan.zms.cz.framework.graphics.shelf;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWMalc319ChassisGDescriptor;

public class CZFWMalc319Shelf extends CZFWShelfGDelegate {

	/* Constructors */
	public CZFWMalc319Shelf() {
		super(CZFWMalc319ChassisGDescriptor.instance());
	}

}
