/*
 * Decides whether admin actions are allowed for the logged-in user. The overload that takes an
 * object approves every pair. The action-only overload switches on the action's factory type and
 * checks CZUser's permissions.
 */
package com.dorvovan.zms.cz.service.admin.menus;

import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionValidator;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.user.CZUser;

public class CZSAActionValidator extends CZFWAbstractActionValidator
{
	public CZSAActionValidator()
	{
		super();
	}

	@Override
	public boolean validateAction(CZFWBaseObject obj,
			CZFWAction action)
	{
		return true;
	}

	@Override
	public boolean validateAction(CZFWAction action)
	{
		String name = action.getActionFactoryType();
		// The result starts as false, so any type without a branch, such as HIDE_GROUPS or
		// USER_LOGIN_INFO, is rejected.
		boolean valid = false;
		if (name.equals(CZSAActionFactory.CHANGE_PASSWORD))
		{
			valid = true;
		} 
		else if (name.equals(CZSAActionFactory.USER_ADMIN))
		{
			// Example: a superuser with user-admin permission gets false here, but true for
			// MANAGE_USERS and for CONFIG_SEC_POLICY.
			valid = CZUser.instance.hasUserAdminPermission() &&
					!CZUser.instance.isSuperUser();
		} 
		else if (name.equals(CZSAActionFactory.USER_PREFERENCES))
		{
			valid = CZUser.instance.hasViewAllPermission() &&
					!CZUser.instance.isSuperUser();
		} 
		else if (name.equals(CZSAActionFactory.MANAGE_USERS))
		{
			valid = CZUser.instance.hasUserAdminPermission();
		} 
		else if (name.equals(CZSAActionFactory.CONFIG_SEC_POLICY))
		{
			valid = CZUser.instance.isSuperUser();
		}
		return valid;
	}
}
