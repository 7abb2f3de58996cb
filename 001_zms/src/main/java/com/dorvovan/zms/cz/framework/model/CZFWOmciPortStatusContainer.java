/*
 * Container node for OMCI port status entries. The constructor passes the type string
 * "OmciPortStatus" and the parent to the base constructor, and the same string is returned as the
 * permission key. createInstance wraps each supplied data object in a CZFWOmciPortStatus whose
 * parent is this container.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWOmciPortStatusContainer extends CZFWContainer {

	public CZFWOmciPortStatusContainer(CZFWBaseObject parent) {
		super("OmciPortStatus", parent);
	}

	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWOmciPortStatus(data, this);
	}

	public String getTemplateType() {
		return null;
	}

	/**
	 * Both icon sizes load the same GIF from the shared images directory.
	 */
	protected ImageIcon initSmallIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
	}

	protected ImageIcon initLargeIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
	}

	public String getPermissionKey() {
		return "OmciPortStatus";
	}

	public String createName() {
		return CZRResBundle.getString("properties.framework", "OmciPortStatus");
	}

}
