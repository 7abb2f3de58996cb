/*
 * Defines permission-area name constants, three of them copied from CZUser when the class
 * initializes, and an action check that returns true for every object and action.
 */
package com.dorvovan.zms.cz.user;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;

public class CZUserActionValidator {

    public static String USER_ADMINISTRATION = CZUser.USER_ADMIN;
    public static String EQUIPMENT_PROVISIONING = CZUser.EQUIPMENT_PROVISIONING;
    public static String RESOURCE_PROVISIONING = CZUser.RESOURCE_PROVISIONING;
    public static String SUBSCRIBER_SERVICE_ADMINISTRATION = "SubscriberService";
    public static String DIAGNOSTICS = "diagnostics";

    public static boolean validateAction(CZFWBaseObject object, CZFWAction action) {
        return true;
    }
}
