package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.user.CZUser;

/**
 * Tree node for one operator account in the Admin service.
 */
public class CZFWOperator extends CZFWInstance {

	public CZFWOperator() {
	}

	/**
	 * Creates the node for the given data.
	 * 
	 * @param data
	 *            Data this node represents.
	 * @param parent
	 *            Parent node.
	 */
	public CZFWOperator(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}

	/**
	 * Checks to see if Modify Menu Item should be added. A non-super user
	 * may not modify the operator they are logged on as. <p>
	 * */
	public boolean isModifyApplicable() {
		boolean valid = true;
		// Blocks a non-super user from modifying the operator they are logged in as; a super user
		// may modify any operator, their own included.
		if (CZUser.instance.getOperatorDataObject().getHandle().equals(getHandle()) && !CZUser.instance.isSuperUser()) {
			valid = false;
		}
		return valid;
	}

	/**
	 * Checks to see if Delete Menu Item should be added. A non-super user
	 * may not delete the operator they are logged on as. <p>
	 * */
	public boolean isDeleteApplicable() {
		boolean valid = true;
		// The same self-protection rule as modify: a non-super user cannot delete their own
		// operator.
		if (CZUser.instance.getOperatorDataObject().getHandle().equals(getHandle()) && !CZUser.instance.isSuperUser()) {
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
		final ADSOperatorData data;
		data = (ADSOperatorData) getData();
		// The group comes from the operator's own CurrentGroup value, not from the parent node.
		return data.getCurrentGroup().getCurrentValue();
	}

	public boolean isViewApplicable() {
		return true;
	}

	/**
	 * Gets name of this object.
	 * 
	 * @return Returns the operator name of this object. <p>
	 */
	public String createName() {
		// get the name from the data
		final ADSOperatorData data = (ADSOperatorData) getData();
		// The cast needs ADSOperatorData; the node name is the operator name as a string.
		return data.getOperatorName().getCurrentValueAsString();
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
		// Change notifications are turned off for operator nodes, but turned on for operator
		// sessions.
		return false;
	}

	public String getDeleteMessage() {
		// The delete warning text comes from a resource bundle key shared with the password
		// blacklist node.
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.delete", "Operator_Delete_Message");
	}

}
