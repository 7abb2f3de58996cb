/*
 * Container node for the card group branch: createInstance wraps each BaseData it receives in a
 * CZFWCardGroup child whose parent is this container, and the class supplies the branch's fixed
 * permission key, template type, device icons and a localized title.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWCardGroupContainer extends CZFWContainer 
{
	public CZFWCardGroupContainer(CZFWBaseObject par) {
		// The "CardGroup" key given to the base class is the same string returned as the
		// permission key below.
		super("CardGroup", par);
	}
	
	public String getPermissionKey() {
		return "CardGroup";	
	}
	
	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWCardGroup(data, this);
	}
	
	public String getTemplateType() {
		return "CardGroupTemplate";
	}
	
	protected ImageIcon initLargeIcon() {
		ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
		"device32.gif");
		return icon;
	}

	protected ImageIcon initSmallIcon() {
		ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
		"device.gif");
		return icon;
	}
	
	public String createName() {
		return CZRResBundle.getString("properties.framework", "CardGroup");
	}
}
