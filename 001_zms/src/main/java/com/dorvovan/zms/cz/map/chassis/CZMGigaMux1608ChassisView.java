/*
 * Chassis view chosen for GigaMux subtype 5. It differs from the base MALC chassis view only in
 * using the 1608 descriptor and its own TYPE constant.
 */
package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWGigaMux1608ChassisGDescriptor;
import com.dorvovan.zms.cz.map.view.CZMViewType;

public class CZMGigaMux1608ChassisView extends  CZMMalcChassisView {
	
	public CZMViewType getType() {
		return TYPE;
	}

	protected CZFWChassisGDescriptor getChassisDescriptor() {
		return CZFWGigaMux1608ChassisGDescriptor.instance();
	}

	public static final CZMViewType TYPE = new CZMViewType("chassis");
}
