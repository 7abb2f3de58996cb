/*
 * Gates the dump/restore actions by user rights. With a context object, the user must pass the
 * group check for that object's group id; without one, equipment write permission is required.
 */
package com.dorvovan.zms.cz.service.dumpRestore.menus;

import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionValidator;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.user.CZUser;

/**
 * Validates service level actions for the dump/restore service.
 */
public class CZSDRActionValidator extends CZFWAbstractActionValidator {
	public boolean validateAction(CZFWBaseObject context, CZFWAction action) {
	    return(CZUser.instance.validateGroupId(context.getGroupId()));
	}

	public boolean validateAction(CZFWAction action) {
		return CZUser.instance.hasEquipmentWritePermission();
	}
}
