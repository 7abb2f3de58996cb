/*
 * Shelf graphics delegate using the shared Raptor719 chassis descriptor singleton for its layout.
 */
package com.dorvovan.zms.cz.framework.graphics.shelf;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWRaptor719ChassisGDescriptor;

public class CZFWRaptor719Shelf extends CZFWShelfGDelegate {

	/* Constructors */
	public CZFWRaptor719Shelf() {
		super(CZFWRaptor719ChassisGDescriptor.instance());
	}

}
