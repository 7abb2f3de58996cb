package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWBanChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.led.CZFWBanLed;
import com.dorvovan.zms.cz.map.view.CZMViewType;

/**
 * Chassis view for a BAN.
 */
public class CZMBanChassisView extends CZMChassisView {

	public void addLeds() {
		// LEDs are numbered from 1 to ledCount inclusive, and each number is also the key for its
		// location.
		int ledCount = CZFWBanChassisGDescriptor.instance().getLedCount();
		// This assumes the front panel is a CZMFrontPanelView; any other front panel would make
		// the cast fail.
		for (int i = 1; i <= ledCount; i++) {
		((CZMFrontPanelView)getFrontPanel()).addLed(
			new CZFWBanLed(i),
				CZFWBanChassisGDescriptor.instance().getLedLocation(i));

		}
	}

	/**
	 * @see CZMAbstractView#getType
	 */
	public CZMViewType getType() {
		return TYPE;
	}

	/**
	 * BAN needs to have its 2 tabs mimic one another.
	 */
	protected boolean mimicFrontBackSelections() {
		return true;
	}

	/**
	 * Slot numbers are inverted between the front and back tabs.
	 */
	protected boolean invertFrontBackSelections() {
		// When true, the other tab's slot is counted from the far end. With 10 slots, slot 0 maps
		// to 9 and slot 3 maps to 6.
		return true;
	}

	protected CZFWChassisGDescriptor getChassisDescriptor() {
		return CZFWBanChassisGDescriptor.instance();
	}

	//
	// View type of this class.
	//
	public static final CZMViewType TYPE = new CZMViewType("chassis");

}
