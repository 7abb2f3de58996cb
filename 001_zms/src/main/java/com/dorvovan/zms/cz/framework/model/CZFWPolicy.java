package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.ads.AdsData.ADSPolicyData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.user.CZUser;

/**
 * Policy object knows how to deal with itself.
 * 
 */
public class CZFWPolicy extends CZFWInstance {

	public CZFWPolicy() {
	}
	
	/**
	 * Constructor - used by the container when creating the child
	 * 
	 * @param data the instance data
	 * @param parent the parent of the instance	
	 */
	public CZFWPolicy(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}
	
	/**
	 * Checks if Modify request can be sent for this object
	 * @return boolean true if the modify command is applicable for this object - false otherwise
	 */
	public boolean isModifyApplicable() {
		boolean valid = true;
		// A non-superuser cannot modify the policy assigned to their own user. Assumes
		// CZUser.instance and its policy data are set.
		if(CZUser.instance.getPolicyDataObject().getHandle().equals(this.getHandle()) && !CZUser.instance.isSuperUser())
			valid = false;
		return valid;
	}

	/**
	 * Check if the object can be deleted either fully or partially during bulk clear operation
	 * 
	 * @return boolean true if the object can be deleted - otherwise false
	 */
	public boolean isDeleteApplicable() {
		// Policies are never deletable through bulk clear.
		return false;
	}

	/**
	 * Create a Display Name for this object.
	 * 
	 * @return the name
	 */
	public String createName() {
		ADSPolicyData data = (ADSPolicyData) getData();
		return data.getPolicyName().getCurrentValue();
	}

	/**
	 * Get the type of service required for this object.
	 * @return the service type
	 */
	public String getServiceType() {
		return "Admin";
	}

	public boolean isNotificationServiceEnabled() {
		// Policies receive no notification service updates.
		return false;
	}

	
	protected void initGraphics() {
	}
}
