package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZFWClientipWhitelistContainer contains the client IP
 * whitelist entries in the system
 */
public class CZFWClientipWhitelistContainer extends CZFWContainer 
{
	public CZFWClientipWhitelistContainer(CZFWBaseObject par) {
		super("ClientipWhitelist", par);
	}

	/**
	 * @return true to auto expand me in the tree
	 */
	public boolean autoExpandMe() {
		return true;
	}
	
	public CZFWBaseObject createInstance(BaseData data) {
		// Every child is created as a whitelist entry, whatever the data.
		return new CZFWClientipWhitelist(data, this);
	}
	
	/**
	 * @return true to issue notifications
	 */
	public boolean isNotificationServiceEnabled() {
		return false;
	}
	
	/**
	 * return the permission key
	 */
	public String getPermissionKey() {
		return "ClientipWhitelist";
	}
	
	/**
	 * Get group's id
	 * @return group Id
	 */
	public int getGroupId() {
		// Uses the parent's group, so this must only be called once a parent is attached.
		return getParent().getGroupId();
	}
	
	/**
	 * This container always requests the same service
	 */
	public String getServiceType() {
		return "Admin";
	}
	
	
	/**
	 * Adding is offered to every user, while modify and delete on entries need a super user.
	 */
	public boolean isAddApplicable() {
		return true;
	}

	/**
	 * Initialize small icon
	 */
	protected ImageIcon initSmallIcon() {
		ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
		"user.gif");
		return icon;
	}
	
	/**
	 * Initialize large icon
	 */
	protected ImageIcon initLargeIcon() {
		ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
		"user32.gif");
		return icon;
	}
	
	/**
	 * List request applies to Root node
	 */
	public BaseHandle getListRequestHandle() {
		// Entries are listed from the Root ancestor's handle instead of this node's own handle.
		return getParentInstance("Root").getHandle();
	}
	
	 
	/**
	 * Accepts every entry; no field is checked here.
	 */
	public boolean validate(BaseData data) {
		return true;
	}
	
	/**
	 * return the user string
	 */
	public String createName() {
		// The label is the "Users" framework string.
		return CZRResBundle.getString("properties.framework",
			"Users");
	}	
	
	public String getTemplateType() {
		// No template type is given for this container.
		return null;
	}
	
	/**
	 * Entries are sorted by their ClientipBegin attribute.
	 */
	public String getSortAttr() {
		return "ClientipBegin";
	}
	
	/**
	 * Names the model factory used for this container's entries.
	 */
	public String getModelFactoryType() {
		return "clientipWhitelist";
	}
}
