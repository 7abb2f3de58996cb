/*
 * Shelf graphics delegate using the shared Raptor319 chassis descriptor singleton for its layout.
 */
package com.dorvovan.zms.cz.framework.graphics.shelf;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWRaptor319ChassisGDescriptor;

public class CZFWRaptor319Shelf extends CZFWShelfGDelegate {

	/* Constructors */
	public CZFWRaptor319Shelf() {
		super(CZFWRaptor319ChassisGDescriptor.instance());
	}

}
