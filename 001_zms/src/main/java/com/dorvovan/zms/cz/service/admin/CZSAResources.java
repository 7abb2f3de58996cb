/*
 * Names the properties bundles used by the admin service. CZSAdminService.getErrorString combines
 * ERROR with the admin package prefix to read error texts.
 */
package com.dorvovan.zms.cz.service.admin;

public interface CZSAResources
{                    
	public static final String ERROR = "properties.error";          
	public static final String LOGIN = "properties.login";
	public static final String OPERATOR = "properties.operator";	
	/**
	 * GROUPS and GROUP hold the same value, so either constant selects the same bundle.
	 */
	public static final String GROUPS = "properties.group";		
	public static final String ROLES = "properties.role";
	public static final String BASE_ADMIN_DLG = "properties.baseadmindialog";
	public static final String MENUS = "properties.menus";	
	public static final String CHANGEPWD = "properties.changePassword";  	
	public static final String GROUP = "properties.group";
	public static final String PREFERENCES = "properties.preferences";
	public static final String AUDIT_LOG = "properties.auditLog";
	public static final String TASK_LOG = "properties.taskLog";
	public static final String DEBUG_LOG = "properties.debugLog";			
	public static final String MANAGE_USERS = "properties.manageUsers"; 
	public static final String POLICY = "properties.policy";     		     	     	
}
