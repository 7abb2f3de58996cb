/*
 * Tree node for the client IP blacklist, viewable by any user but modifiable or deletable only by
 * a super user, with a fixed name, the "Admin" service, group id 0 and notifications turned off.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.user.CZUser;

public class CZFWClientipBlacklist extends CZFWInstance
{
	public CZFWClientipBlacklist() {
		super();
	}
	
	public boolean isModifyApplicable() {
		boolean valid = true;
		// Reads the shared CZUser.instance on every call, so the result follows that object's
		// current super-user flag.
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
	
	public CZFWClientipBlacklist(BaseData data, CZFWBaseObject par) {
		super(data, par);
	}
	
	public String createName() {
		return "Client IP Blacklist";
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
		// The delete confirmation text is looked up under the config service prefix in the delete
		// properties by its message key.
		return CZRResBundle.getString(
		    "com.dorvovan.zms.cz.service.config.", 
		    "properties.delete", 
		    "Operator_Delete_Message");
	}
}
