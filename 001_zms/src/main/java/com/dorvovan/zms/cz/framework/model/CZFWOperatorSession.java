package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.ads.AdsData.ADSOperatorSessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * Tree node for one logged-in operator session: it can be viewed and deleted but never modified.
 */
public class CZFWOperatorSession extends CZFWInstance {

	public CZFWOperatorSession() {
	}

	/**
	 * Creates the node for the given data.
	 *
	 * @param data
	 *            Data this node represents.
	 * @param parent
	 *            Parent node.
	 */
	public CZFWOperatorSession(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}

	/**
	 * Checks to see if Modify Menu Item should be added
	 */
	public boolean isModifyApplicable() {
		// Always false, so a session offers no Modify menu item.
		return false;
	}

	/**
	 * Checks to see if Delete Menu Item should be added.
	 * */
	public boolean isDeleteApplicable() {
		// Always true, unlike CZFWOperator; any user gets Delete for a session, including their
		// own.
		return true;
	}

	/**
	 * Initializes the graphics for this object.
	 */
	protected void initGraphics() {

	}

	/**
	 * Gets the group that this object belongs to.
	 * */
	public int getGroupId() {
		final ADSOperatorSessionData data;
		data = (ADSOperatorSessionData) getData();
		// The cast needs ADSOperatorSessionData; the group is the session's CurrentGroup value.
		return data.getCurrentGroup().getCurrentValue();
	}

	public boolean isViewApplicable() {
		return true;
	}

	/**
	 * Gets name of this object.
	 *
	 * @return Returns the operator name of this session.
	 */
	public String createName() {
		// get the name from the data
		final ADSOperatorSessionData data = (ADSOperatorSessionData) getData();
		// Uses the operator's name, so several sessions of one operator all get the same name.
		return data.getOperatorName().getCurrentValueAsString();
	}

	/**
	 * Returns the service type "Admin".
	 * */
	public String getServiceType() {
		return "Admin";
	}

	/**
	 * Checks to see if notification service should be enabled
	 */
	public boolean isNotificationServiceEnabled() {
		// Turned on so that the session list follows changes on the server.
		return true;
	}

	public String getDeleteMessage() {
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.delete", "OperatorSession_Delete_Message");
	}

}
