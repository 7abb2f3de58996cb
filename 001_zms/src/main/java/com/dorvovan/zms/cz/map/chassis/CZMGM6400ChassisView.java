/*
 * Chassis view for a Shelf whose grandparent is a Location. It takes its geometry from the GM6400
 * descriptor and places GigaMux-style LEDs on the front panel.
 */
package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWGM6400ChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.led.CZFWGigaMuxLed;
import com.dorvovan.zms.cz.map.view.CZMViewType;

public class CZMGM6400ChassisView extends  CZMMalcChassisView {
	
	public void addLeds() {		
		// Numbers the LEDs from 1 up to the descriptor's count inclusive, so a count of 0 adds
		// none. Each LED is placed at the descriptor's location for its number.
		for (int i = 1, n = CZFWGM6400ChassisGDescriptor.instance().getLedCount(); i <= n; i++)
			
		((CZMFrontPanelView)getFrontPanel()).addLed(new CZFWGigaMuxLed(i), CZFWGM6400ChassisGDescriptor.instance().getLedLocation(i));
	}

	public CZMViewType getType() {
		return TYPE;
	}

	protected CZFWChassisGDescriptor getChassisDescriptor() {
		return CZFWGM6400ChassisGDescriptor.instance();
	}
	
	public static final CZMViewType TYPE = new CZMViewType("chassis");

}
