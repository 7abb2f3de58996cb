/*
 * Permission checks for diagnostics actions. Per-object actions need the object's group id to pass
 * the current user's group validation, and general actions need the user's diagnostics permission.
 */
package com.dorvovan.zms.cz.service.diags.menus;

import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionValidator;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.user.CZUser;

public class CZSDActionValidator extends CZFWAbstractActionValidator {
    
    public boolean validateAction(CZFWBaseObject obj, CZFWAction action) {
        return CZUser.instance.validateGroupId(obj.getGroupId());
    }

    public boolean validateAction(CZFWAction action) {
        return CZUser.instance.hasDiagnosticsPermission();
    }
}
