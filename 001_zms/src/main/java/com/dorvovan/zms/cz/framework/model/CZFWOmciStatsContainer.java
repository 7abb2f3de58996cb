/*
 * Container node for OMCI statistics entries. The base constructor receives the type string
 * "OmciPortStats", which is also returned as the permission key, and createInstance wraps each
 * data object in a CZFWOmciStats parented to this container.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWOmciStatsContainer extends CZFWContainer {

	public CZFWOmciStatsContainer(CZFWBaseObject parent) {
		super("OmciPortStats", parent);
	}

	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWOmciStats(data, this);
	}

	public String getTemplateType() {
		return null;
	}

	protected ImageIcon initSmallIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
	}

	protected ImageIcon initLargeIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
	}

	public String getPermissionKey() {
		return "OmciPortStats";
	}

	/**
	 * The resource key "OmciStats" differs from the type string "OmciPortStats", so renaming one
	 * does not rename the other.
	 */
	public String createName() {
		return CZRResBundle.getString("properties.framework", "OmciStats");
	}

}
