/*
 * Maps string names to the admin menu actions and to one admin menu. The constants are the names
 * callers pass in, and each action's label comes from getString called with its own constant.
 * Every action except the hide-groups one receives the admin service singleton. The constructor
 * sets the resource bundle path and name before any lookup is made.
 */
package com.dorvovan.zms.cz.service.admin.menus;

import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionFactory;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;

import javax.swing.JMenu;

public class CZSAActionFactory extends CZFWAbstractActionFactory
{
	/**
	 * The constant names do not always match their values: USER_ADMIN is "UsersGroups" and
	 * ADMIN_CONFIG is "UserAdmin", so callers must use the constants rather than literal strings.
	 */
	public static final String USER_ADMIN = "UsersGroups";
	public static final String ADMIN_CONFIG = "UserAdmin";
	public static final String CHANGE_PASSWORD = "ChangePassword";
	public static final String USER_LOGIN_INFO = "UserInfo";
	public static final String USER_PREFERENCES = "UserPreferences";
	public static final String HIDE_GROUPS = "HideGroups";
	public static final String MANAGE_USERS = "ManageUsers";
	public static final String CONFIG_SEC_POLICY = "ConfigSecurityPolicy";

	public CZSAActionFactory()
	{
		setResBundlePath("com.dorvovan.zms.cz.service.admin.");
		setResBundle("properties.menus");
	}

	@Override
	public CZFWAction getAction(final String name)
	{
		// A name that matches none of the branches, ADMIN_CONFIG included, leaves this null, and
		// null is returned; a null name throws at the first equals call.
		CZFWAction action = null;
		if (name.equals(CHANGE_PASSWORD))
			action =
					new CZASChangePasswordAction(getString(CHANGE_PASSWORD), 
							CZSAdminService.instance());
		else if (name.equals(USER_ADMIN))
		{
			// The user-admin action also gets an icon loaded with getFwImage and a tooltip read
			// under its own resource key.
			action =
					new CZASUserAdminAction(getString(USER_ADMIN), 
							getFwImage("user28.gif"),
							getString("configureUsersTooltip"), 
							CZSAdminService.instance());
		}
		else if (name.equals(USER_LOGIN_INFO))
		{
			action =
					new CZASUserInfoAction(getString(USER_LOGIN_INFO), 
							CZSAdminService.instance());
		}
		else if (name.equals(USER_PREFERENCES))
		{
			action =
					new CZASUserPreferencesAction(getString(USER_PREFERENCES), 
							CZSAdminService.instance());
		}
		else if (name.equals(HIDE_GROUPS))
		{
			// This is the only action here that is built without the admin service.
			action =
					new CZASHideGroupsAction(getString(HIDE_GROUPS));
		}
		else if (name.equals(MANAGE_USERS))
		{
			action =
					new CZASManageUsersAction(getString(MANAGE_USERS), 
							CZSAdminService.instance());
		}
		else if (name.equals(CONFIG_SEC_POLICY))
		{
			action =
					new CZASConfigSecurityPolicyAction(getString(CONFIG_SEC_POLICY), 
							CZSAdminService.instance());
		}
		return action;
	}

	@Override
	public JMenu getMenu(final String name)
	{
		// Only ADMIN_CONFIG produces a menu here, titled from its resource string, and a new JMenu
		// is built on each call; other names are passed to the superclass.
		if (name.equals(ADMIN_CONFIG))
		{
			return new JMenu(getString(ADMIN_CONFIG));
		}

		return super.getMenu(name);
	}
}
