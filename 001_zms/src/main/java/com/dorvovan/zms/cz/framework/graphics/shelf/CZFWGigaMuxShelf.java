/*
 * Shelf graphics delegate using the shared GigaMux chassis descriptor singleton for its layout.
 */
package com.dorvovan.zms.cz.framework.graphics.shelf;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWGigaMuxChassisGDescriptor;

public class CZFWGigaMuxShelf extends CZFWShelfGDelegate {

	/* Constructors */
	public CZFWGigaMuxShelf() {
		super(CZFWGigaMuxChassisGDescriptor.instance());
	}
}
