/*
 * Container that groups multicast map configuration entries and builds a CZFWMcastMapConfig for
 * each data record. Its label comes from the resource bundle. It reports the Config service type
 * and fixed template and permission keys, and uses the same image for both icon sizes.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWMcastMapConfigContainer extends CZFWContainer {
	public CZFWMcastMapConfigContainer(CZFWBaseObject parent) {
		super("MulticastMap", parent);
	}

	public CZFWBaseObject createInstance(BaseData data) {
		// No separate graphics step is run on the new instance; CZFWMcastMapConfig's initGraphics
		// is empty anyway.
		return new CZFWMcastMapConfig(data, this);
	}

	public String getTemplateType() {
		return "MulticastMapTemplate";
	}

	public String getPermissionKey() {
		return "MulticastMap";
	}

	public String getServiceType() {
	    return "Config";
	}
	
	protected ImageIcon initLargeIcon() {
		ImageIcon icon = CZRImageLoader.getImageIcon(
				"com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
		return icon;
	}

	protected ImageIcon initSmallIcon() {
		ImageIcon icon = CZRImageLoader.getImageIcon(
				"com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
		return icon;
	}

	public String createName() {
		return CZRResBundle.getString("properties.framework",
				"McastMapConfig");
	}

}
