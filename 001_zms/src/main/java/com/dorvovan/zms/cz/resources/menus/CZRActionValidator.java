/*
 * Decides whether a framework action is available to the current user, keyed on the action's
 * factory type. The object-specific overload returns true for every pair. The type-based overload
 * reads permissions from the shared CZUser instance and, for the debug log viewer, a Debug
 * property.
 */
package com.dorvovan.zms.cz.resources.menus;

import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionValidator;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.properties.ZMSProperties;

public class CZRActionValidator extends CZFWAbstractActionValidator {

    public boolean validateAction(CZFWBaseObject object, CZFWAction action) {

        return true;
    }

    public boolean validateAction(CZFWAction action) {

        // Types not listed below, such as HowTo, Back or the view buttons, stay valid by default.
        boolean isValid = true;

        String name = action.getActionFactoryType();

        if (name.equals(CZRActionFactory.NEW)) {
            isValid = true;
        } else if (name.equals(CZRActionFactory.SAVE)) {
            isValid = true;
        } else if (name.equals(CZRActionFactory.PRINT)) {
            // Print is refused for every user.
            isValid = false;
        } else if (name.equals(CZRActionFactory.TOPICS)) {
            isValid = true;
        } else if (name.equals(CZRActionFactory.ABOUT)) {
            isValid = true;
        } else if (name.equals(CZRActionFactory.CONSOLE)) {
            isValid = true;
        } else if (name.equals(CZRActionFactory.CASCADE)) {
            isValid = true;
        } else if (name.equals(CZRActionFactory.TILE)) {
            isValid = true;
        } else if (name.equals(CZRActionFactory.REPOSITION)) {
            // Needs a user who is not a super user and has equipment or region write permission;
            // either write permission alone is enough.
            isValid = !(CZUser.instance.isSuperUser())
                    && (CZUser.instance.hasEquipmentWritePermission() || CZUser.instance.hasRegionWritePermission());
        } else if (name.equals(CZRActionFactory.IN)) {
            // All four zoom types are offered to every user except the super user.
            isValid = !(CZUser.instance.isSuperUser());
        } else if (name.equals(CZRActionFactory.OUT)) {
            isValid = !(CZUser.instance.isSuperUser());
        } else if (name.equals(CZRActionFactory.REGION)) {
            isValid = !(CZUser.instance.isSuperUser());
        } else if (name.equals(CZRActionFactory.NORMAL)) {
            isValid = !(CZUser.instance.isSuperUser());
        } else if (name.equals(CZRActionFactory.REFRESHGLOBAL)) {
            isValid = true;
        } else if (name.equals(CZRActionFactory.REFRESHSUBTREE)) {
            isValid = true;
        } else if (name.equals(CZRActionFactory.FILTER)) {
            isValid = true;
        } else if (name.equals(CZRActionFactory.AUDIT_LOG)) {
            // Audit and task logs need equipment read permission, and telnet and SSH below need
            // equipment write permission. All four exclude the super user.
            isValid = CZUser.instance.hasEquipmentReadPermission() && !(CZUser.instance.isSuperUser());
        } else if (name.equals(CZRActionFactory.TASK_LOG)) {
        	isValid = CZUser.instance.hasEquipmentReadPermission() && !(CZUser.instance.isSuperUser());
        } else if (name.equals(CZRActionFactory.TELNET)) {
            isValid = CZUser.instance.hasEquipmentWritePermission() && !(CZUser.instance.isSuperUser());
        } else if (name.equals(CZRActionFactory.SSH_TO_SERVER)) {
            isValid = CZUser.instance.hasEquipmentWritePermission() && !(CZUser.instance.isSuperUser());
        }
        else if (name.equals(CZRActionFactory.DEBUG_LOG))
        {
            // A missing or non-numeric value leaves the viewer disabled; only the value 1
            // enables the viewer.
            int clientDebugLogViewer;
            try {
                // parseInt throws NumberFormatException for null as well as for non-numeric text,
                // so both cases reach the catch.
                clientDebugLogViewer = Integer.parseInt(ZMSProperties.getProperty("Debug", "clientDebugLogViewer"));
            } catch (NumberFormatException e) {
                clientDebugLogViewer = 0;
            }
            isValid = CZUser.instance.hasEquipmentReadPermission() && !(CZUser.instance.isSuperUser())
                        && clientDebugLogViewer == 1;
        }
        else if (name.equals(CZRActionFactory.ADD_LINK)) {

        	// Only the super user is refused here; CZRAddLinkAction.validate adds the object-level
        	// checks.
        	isValid = !(CZUser.instance.isSuperUser());

        }

        return isValid;
    }
}
