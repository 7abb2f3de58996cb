/*
 * Chassis view for a MALC19_Device parent. It takes its layout from the MALC19 descriptor and
 * draws MALC19 LEDs on the front panel.
 */
package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWMalc19ChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.led.CZFWMalc19Led;
import com.dorvovan.zms.cz.map.view.CZMViewType;

public class CZMMalc19ChassisView extends  CZMMalcChassisView {

	public void addLeds() {
		// LED numbers run from 1 to the descriptor's LED count inclusive. Each number also picks
		// the LED's drawing location from the same descriptor.
		for (int i = 1, n = CZFWMalc19ChassisGDescriptor.instance().getLedCount(); i <= n; i++) 	
			((CZMFrontPanelView)getFrontPanel()).addLed(new CZFWMalc19Led(i), CZFWMalc19ChassisGDescriptor.instance().getLedLocation(i));
	}
	
	public CZMViewType getType() {
		return TYPE;
	}

	protected CZFWChassisGDescriptor getChassisDescriptor() {
		return CZFWMalc19ChassisGDescriptor.instance();
	}
	
	public static final CZMViewType TYPE = new CZMViewType("chassis");

}
