/*
 * Container node that groups IP SLA static path entries. It wraps each data record in a
 * CZFWIpSlaStaticPath child whose parent is this container, and supplies the group's template
 * type, permission key, icons, localized label and sort attribute.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWIpSlaStaticPathContainer extends CZFWContainer {

	/**
	 * Constructor for CZFWIpSlaStaticPathContainer.
	 * @param parent
	 */
	public CZFWIpSlaStaticPathContainer(CZFWBaseObject parent) {
		// "IpSlaStaticPath" is the type key handed up to CZFWContainer, and it matches the
		// permission key below.
		super("IpSlaStaticPath", parent);
	}

	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWIpSlaStaticPath(data, this);
	}
	
	public String getTemplateType() {
		return "IpSlaStaticPathTemplate";
	}
	
	protected ImageIcon initSmallIcon() {
		// The small and large icons load the same image, so both views look alike.
		ImageIcon icon = CZRImageLoader.getImageIcon(
							"com/dorvovan/zms/cz/resources/images/",
							"dorvovanIcon.gif");
		return icon;
	}
	
	protected ImageIcon initLargeIcon() {
		ImageIcon icon = CZRImageLoader.getImageIcon(
							"com/dorvovan/zms/cz/resources/images/",
							"dorvovanIcon.gif");
		return icon;
	}
	
	public String getPermissionKey() {
		return "IpSlaStaticPath";
	}
	
	public String createName() {
		return CZRResBundle.getString(
								"properties.framework",
								"IpSlaStaticPath");
	}
	
	public String getSortAttr() {
		// Names "actionIndex" as the data attribute used for sorting this group.
		return "actionIndex";
	}
}
