/*
 * Chassis view for an Mx23_Device parent. It takes its geometry from the Mx23 descriptor and draws
 * MXK-style LEDs on the front panel.
 */
package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWMalcMx23ChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.led.CZFWMalcMXKLed;
import com.dorvovan.zms.cz.map.view.CZMViewType;

public class CZMMalcMx23ChassisView extends CZMMalcChassisView {
	
	public void addLeds() {
		// Creates one MXK LED for each number from 1 through the descriptor's LED count inclusive.
		// Each LED is placed at its descriptor location.
		for (int i = 1, n = CZFWMalcMx23ChassisGDescriptor.instance().getLedCount(); i <= n; i++) 	
			((CZMFrontPanelView)getFrontPanel()).addLed(new CZFWMalcMXKLed(i), CZFWMalcMx23ChassisGDescriptor.instance().getLedLocation(i));	
	}

	protected CZFWChassisGDescriptor getChassisDescriptor() {
		return CZFWMalcMx23ChassisGDescriptor.instance();
	}

	public CZMViewType getType() {
		return TYPE;
	}
	
	public static final CZMViewType TYPE = new CZMViewType("chassis");

}
