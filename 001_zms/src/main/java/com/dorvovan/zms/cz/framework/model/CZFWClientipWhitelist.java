/*
 * Tree node for the client IP whitelist, viewable by any user while modify and delete are offered
 * only to a super user; it has a fixed name, the "Admin" service, group id 0 and no notifications.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.user.CZUser;

public class CZFWClientipWhitelist extends CZFWInstance
{
	public CZFWClientipWhitelist() {
		super();
	}
	
	public boolean isModifyApplicable() {
		boolean valid = true;
		// Checked again on each call through the shared CZUser.instance, so the answer changes if
		// that user's super-user flag changes.
		if (!CZUser.instance.isSuperUser()) {
			valid = false;
		}
		return valid;
	}
	
	public boolean isDeleteApplicable() {
		boolean valid = true;
		if (!CZUser.instance.isSuperUser()) {
			valid = false;
		}
		return valid;
	}
	
	public int getGroupId() {
		return 0;
	}

	public boolean isViewApplicable() {
		return true;
	}
	
	public CZFWClientipWhitelist(BaseData data, CZFWBaseObject par) {
		super(data, par);
	}
	
	public String createName() {
		return "Client IP Whitelist";
	}
	
	public String getServiceType() {
		return "Admin";
	}
	
	protected void initGraphics() {	
	}
	
	public boolean isNotificationServiceEnabled() {
		return false;
	}
	
	public String getDeleteMessage() {
		// Delete confirmation text comes from the delete properties under the config service
		// prefix, the same lookup the blacklist node uses.
		return CZRResBundle.getString(
		    "com.dorvovan.zms.cz.service.config.", 
		    "properties.delete", 
		    "Operator_Delete_Message");
	}
}
