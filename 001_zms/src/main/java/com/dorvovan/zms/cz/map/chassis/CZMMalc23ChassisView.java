/*
 * Chassis view for a MALC23_Device parent. It takes its layout from the MALC23 descriptor and
 * draws MALC23 LEDs on the front panel.
 */
package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWMalc23ChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.led.CZFWMalc23Led;
import com.dorvovan.zms.cz.map.view.CZMViewType;

public class CZMMalc23ChassisView extends  CZMMalcChassisView {

	
	public void addLeds() {
		// LED numbers run from 1 to the descriptor's LED count inclusive. Each number also picks
		// the LED's drawing location from the same descriptor.
		for (int i = 1, n = CZFWMalc23ChassisGDescriptor.instance().getLedCount(); i <= n; i++) 	
			((CZMFrontPanelView)getFrontPanel()).addLed(new CZFWMalc23Led(i), CZFWMalc23ChassisGDescriptor.instance().getLedLocation(i));	
	}

	
	protected CZFWChassisGDescriptor getChassisDescriptor() {
		return CZFWMalc23ChassisGDescriptor.instance();
	}

	public CZMViewType getType() {
		return TYPE;
	}
	
	public static final CZMViewType TYPE = new CZMViewType("chassis");

}
