/*
 * Container node for system clock records: createInstance wraps each BaseData in a CZFWClockSource
 * child, and the class supplies the "SystemClock" permission key and template type, device icons
 * and a localized title, with no sort attribute.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZFWClockSourceContainer contains a container of Clock Sources
 */
public class CZFWClockSourceContainer extends CZFWContainer 
{
	/**
	 * Constructor.
	 */
	public CZFWClockSourceContainer(CZFWBaseObject par) {
		super("SystemClock", par);
	}
	
	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWClockSource(data, this);
	}
	
	public String getTemplateType() {
		return "SystemClockTemplate";
	}
	
	/**
	 * @return permissions key 
	 */
	public String getPermissionKey() {
		return "SystemClock";
	}
	
	/**
	 * @return name to use 
	 */
	public String createName() {
		// The title key "ClockSource" differs from the "SystemClock" key used for permissions and
		// for the base class.
		return CZRResBundle.getString("properties.framework", "ClockSource");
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

	public String getSortAttr() {
		// Returns null, so no attribute is named for ordering the children of this container.
		return null;
	}	
}
