/*
 * Decides whether config-sync actions are allowed. For an object, hidden FM-only device types are
 * refused before the user's group check runs. Without an object, only the user's equipment write
 * permission counts.
 */
package com.dorvovan.zms.cz.service.configSync.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionValidator;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.user.CZUser;

public class CZSCSActionValidator extends CZFWAbstractActionValidator {

	
	public boolean validateAction(CZFWBaseObject obj, CZFWAction action) {
		
		// check device type for hidden fm only device
		if(TypeUtils.isFMOnlyDevice(obj.getType())) {
			return false;
		}
		
		// group role validation
    	return CZUser.instance.validateGroupId(obj.getGroupId());
	}

	
	/**
	 * Used when there is no target object, so no device-type or group check applies here.
	 */
	public boolean validateAction(CZFWAction action) {

		return CZUser.instance.hasEquipmentWritePermission();
	}
}
