package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Ping container object
 *
 */
public class CZFWPingContainer extends CZFWContainer {


	/**
	 * Constructor
	 */
	public CZFWPingContainer(CZFWBaseObject parent) {
		// Groups ping result instances under the "Ping" object type. Both icon sizes reuse the
		// same image file.
		super("Ping", parent);
	}

	public CZFWBaseObject createInstance(BaseData data) {
		// Every child is a CZFWPing regardless of the data handle type, and no graphics are
		// initialised here.
		return new CZFWPing(data, this);
	}
	
	public String getTemplateType() {
		return "PingTemplate";
	}

	public String getPermissionKey() {
		return "Ping";
	}

	public String getServiceType() {
		return "Config";
	}

	/**
	 * Get the standard large icon for the object
	 * 
	 * @return ImageIcon The default large icon
	 */
	protected ImageIcon initLargeIcon() {
		ImageIcon icon = CZRImageLoader.getImageIcon(
				"com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
		return icon;
	}

	/**
	 * Get the standard small icon for the object
	 * 
	 * @return ImageIcon The default small icon
	 */
	protected ImageIcon initSmallIcon() {
		// The small icon is the same file as the large one.
		ImageIcon icon = CZRImageLoader.getImageIcon(
				"com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
		return icon;
	}

	/**
	 * Create the name from the resource bundle
	 */
	public String createName() {
		return CZRResBundle.getString("properties.framework", "Ping");
	}
}
