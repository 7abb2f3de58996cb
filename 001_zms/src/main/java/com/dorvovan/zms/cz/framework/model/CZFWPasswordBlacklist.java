package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.ads.AdsData.ADSPasswordBlacklistData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.user.CZUser;

/**
 * Admin tree node for the password blacklist, which is a singleton with a fixed name.
 */
public class CZFWPasswordBlacklist extends CZFWInstance {

	public CZFWPasswordBlacklist() {
	}

	/**
	 * Creates the node for the given data.
	 *
	 * @param data
	 *            Data this node represents.
	 * @param parent
	 *            Parent node.
	 */
	public CZFWPasswordBlacklist(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}

	/**
	 * Checks to see if Modify Menu Item should be added. Only a super user
	 * may modify the blacklist. <p>
	 * */
	public boolean isModifyApplicable() {
		boolean valid = true;
		// Modify is offered only to super users.
		if (!CZUser.instance.isSuperUser()) {
			valid = false;
		}
		return valid;
	}

	/**
	 * Checks to see if Delete Menu Item should be added. Only a super user
	 * may delete the blacklist. <p>
	 * */
	public boolean isDeleteApplicable() {
		boolean valid = true;
		// Delete is likewise offered only to super users.
		if (!CZUser.instance.isSuperUser()) {
			valid = false;
		}

		return valid;
	}

	/**
	 * Initializes the graphics for this object. */
	protected void initGraphics() {

	}

	/**
	 * Gets the group that this object belongs to. <p>
	 * */
	public int getGroupId() {
		// Fixed at group 0; the blacklist belongs to no operator group.
		return 0;
	}

	public boolean isViewApplicable() {
		return true;
	}

	/**
	 * Gets name of this object.
	 * 
	 * @return Returns the fixed name of this object. <p>
	 */
	public String createName() {
		// The cast checks the data type, but the value read is never used; the name is fixed.
		final ADSPasswordBlacklistData data = (ADSPasswordBlacklistData) getData();
		return "Password Blacklist";
	}

	/**
	 * Returns the service type "Admin". <p>
	 * */
	public String getServiceType() {
		return "Admin";
	}

	/**
	 * Checks to see if notification service should be enabled
	 */
	public boolean isNotificationServiceEnabled() {
		return false;
	}

	public String getDeleteMessage() {
		// Reuses the operator delete message key, so the dialog text is the same as when deleting
		// an operator.
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.delete", "Operator_Delete_Message");
	}
	
	public boolean isCustomTemplateSupported() {
		
	    // Custom templates are not offered for the blacklist.
	    return false;
	}


}
