/*
 * Shelf graphics delegate laid out by the shared Ban chassis descriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.shelf;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWBanChassisGDescriptor;

public class CZFWBanShelf extends CZFWShelfGDelegate {

	/* Constructors */
	public CZFWBanShelf() {
		super(CZFWBanChassisGDescriptor.instance());
	}
}
