/*
 * Chassis view chosen for GigaMux subtype 3. It uses the 3217 descriptor for its layout and LED
 * positions, and its own TYPE object for the factory lookup.
 */
package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWGigaMux3217ChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.led.CZFWGigaMuxLed;
import com.dorvovan.zms.cz.map.view.CZMViewType;

public class CZMGigaMux3217ChassisView extends  CZMMalcChassisView {
	
	public void addLeds() {		
		// Adds one GigaMux LED for each number from 1 to the descriptor's LED count inclusive.
		// Each LED is drawn on the front panel at that number's location.
		for (int i = 1, n = CZFWGigaMux3217ChassisGDescriptor.instance().getLedCount(); i <= n; i++)
			
		((CZMFrontPanelView)getFrontPanel()).addLed(new CZFWGigaMuxLed(i), CZFWGigaMux3217ChassisGDescriptor.instance().getLedLocation(i));
	}

	public CZMViewType getType() {
		return TYPE;
	}

	protected CZFWChassisGDescriptor getChassisDescriptor() {
		return CZFWGigaMux3217ChassisGDescriptor.instance();
	}
	
	public static final CZMViewType TYPE = new CZMViewType("chassis");

}
