/*
 * Container node for community name records: createInstance wraps each BaseData in a
 * CZFWCommunityName child, and the class supplies the "CommunityName" permission key and template
 * type, one image for both icon sizes and a localized plural title.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWCommunityNameContainer extends CZFWContainer 
{
	public CZFWCommunityNameContainer(CZFWBaseObject par) {
		super("CommunityName", par);
	}
	
	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWCommunityName(data, this);
	}
	
	public String getTemplateType() {
		return "CommunityNameTemplate";
	}
	
	protected ImageIcon initSmallIcon() {
		// Both icon sizes load the same image file, unlike the other containers that pair a small
		// image with a 32-suffixed one.
		ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
		"dorvovanIcon.gif");
		return icon;
	}

	protected ImageIcon initLargeIcon() {
		ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
		"dorvovanIcon.gif");
		return icon;
	}
	
	public String getPermissionKey() {
		return "CommunityName";
	}
	
	public String createName() {
		return CZRResBundle.getString("properties.framework", "CommunityNames");
	}
}
