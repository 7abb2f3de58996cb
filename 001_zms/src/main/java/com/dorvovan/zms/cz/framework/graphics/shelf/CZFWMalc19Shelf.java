/*
 * Shelf graphics delegate using the shared Malc19 chassis descriptor singleton for its layout.
 */
package com.dorvovan.zms.cz.framework.graphics.shelf;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWMalc19ChassisGDescriptor;

public class CZFWMalc19Shelf extends CZFWShelfGDelegate {

	/* Constructors */
	public CZFWMalc19Shelf() {
		super(CZFWMalc19ChassisGDescriptor.instance());
	}

}
