package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Container for session nodes; it shares the "Operator" permission key and the "Users" label with
 * the operator container.
 */
public class CZFWOperatorSessionContainer extends CZFWContainer {
	public CZFWOperatorSessionContainer(CZFWBaseObject parent) {
		super("OperatorSession", parent);
	}

	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWOperatorSession(data, this);
	}

	/**
	 * Checks to see if notification service should be enabled
	 */
	public boolean isNotificationServiceEnabled() {
		return true;
	}
	
	/**
	 * Gets the key to pass to the User object which will determine whether or
	 * not item displays in the tree.
	 *
	 * @return Return <code>Operator</code> key. */
	public String getPermissionKey() {
		// Same key as CZFWOperatorContainer, so anyone who may see operators may also see
		// sessions.
		return "Operator";
	}

	public int getGroupId() {
		return getParent().getGroupId();
	}

	public String getServiceType() {
		return "Admin";
	}

	public boolean isAddApplicable() {
		// Sessions cannot be added from the tree.
		return false;
	}

	public String getNotificationTypeString() {
		// no notification type restriction
		return null;
	}	

	protected ImageIcon initSmallIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "user.gif");
	}

	protected ImageIcon initLargeIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "user32.gif");
	}

	public BaseHandle getListRequestHandle() {
		// List requests go to the nearest "Root" ancestor's handle.
		return (getParentInstance("Root")).getHandle();
	}

	public boolean validate(BaseData data) {
		return true;
	}

	public String createName() {
		return CZRResBundle.getString("properties.framework", "Users");
	}

	public String getTemplateType() {
		return null;
	}

	public String getSortAttr() {
		// The children sort by session timestamp.
		return "Timestamp";
	}

	public String getModelFactoryType() {
		return "operatorSession";
	}
}
