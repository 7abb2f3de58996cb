/*
 * Chassis view for a MALC319_Device parent. It only supplies the MALC319 descriptor and its own
 * TYPE object, which the factory matches by reference.
 */
package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWMalc319ChassisGDescriptor;
import com.dorvovan.zms.cz.map.view.CZMViewType;

public class CZMMalc319ChassisView extends  CZMMalcChassisView {
	
	protected CZFWChassisGDescriptor getChassisDescriptor() {
		return CZFWMalc319ChassisGDescriptor.instance();
	}
	
	public CZMViewType getType() {
		return TYPE;
	}
		
	public static final CZMViewType TYPE = new CZMViewType("chassis");

}
