/*
 * Container node for CES configuration records: createInstance wraps each BaseData in a
 * CZFWCesHost whose parent is this container, and the class supplies the "CesConfig" permission
 * key, the matching template type, IP icons and a localized title.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Container used to hold CesHost 
 */
public class CZFWCesHostContainer extends CZFWContainer 
{
	/**
	 * Constructor.
	 */
	public CZFWCesHostContainer(CZFWBaseObject par) {
		// The "CesConfig" key given to the base class is the same string used for the permission
		// key and for the title lookup.
		super("CesConfig", par);
	}

	/**
	 * Create a host
	 */
	public CZFWBaseObject createInstance(BaseData data) 
	{
		return new CZFWCesHost(data, this);
	}

	public String getTemplateType() { 
		return "CesConfigTemplate";
	}
	
	public String getPermissionKey() {
		return "CesConfig";
	}

	protected ImageIcon initSmallIcon() {
		ImageIcon icon = CZRImageLoader.getImageIcon(
			"com/dorvovan/zms/cz/resources/images/", "ip.gif");
		return icon;
	}

	protected ImageIcon initLargeIcon() {
		ImageIcon icon = CZRImageLoader.getImageIcon(
			"com/dorvovan/zms/cz/resources/images/", "ip32.gif");
		return icon;
	}

	public String createName() {
		return CZRResBundle.getString("properties.framework", "CesConfig");
	}
}
