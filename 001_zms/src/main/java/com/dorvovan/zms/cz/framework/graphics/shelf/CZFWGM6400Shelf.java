/*
 * Shelf graphics delegate using the shared GM6400 chassis descriptor singleton for its layout.
 */
package com.dorvovan.zms.cz.framework.graphics.shelf;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWGM6400ChassisGDescriptor;

public class CZFWGM6400Shelf extends CZFWShelfGDelegate {

	/* Constructors */
	public CZFWGM6400Shelf() {
		super(CZFWGM6400ChassisGDescriptor.instance());
	}

}
