/*
 * Generic GigaMux chassis view, used when the device subtype is none of 2, 3 or 5. Its geometry
 * and LED positions come from the generic GigaMux descriptor.
 */
package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWGigaMuxChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.led.CZFWGigaMuxLed;
import com.dorvovan.zms.cz.map.view.CZMViewType;

public class CZMGigaMuxChassisView extends  CZMMalcChassisView {
	
	public void addLeds() {		
		// Creates GigaMux LEDs numbered 1 through the descriptor's count inclusive. Each LED is
		// placed on the front panel at its descriptor location.
		for (int i = 1, n = CZFWGigaMuxChassisGDescriptor.instance().getLedCount(); i <= n; i++)
			((CZMFrontPanelView)getFrontPanel()).addLed(new CZFWGigaMuxLed(i), CZFWGigaMuxChassisGDescriptor.instance().getLedLocation(i));	
	}

	public CZMViewType getType() {
		return TYPE;
	}

	protected CZFWChassisGDescriptor getChassisDescriptor() {
		return CZFWGigaMuxChassisGDescriptor.instance();
	}
	
	public static final CZMViewType TYPE = new CZMViewType("chassis");

}
