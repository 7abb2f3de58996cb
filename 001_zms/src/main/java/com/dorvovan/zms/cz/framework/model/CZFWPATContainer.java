/*
 * Container node for PAT entries, built with the type string "PAT", which also serves as the
 * permission key. Each data object becomes a CZFWPAT child, and children sort on "patBindIndex".
 * It is the only container in this package listing that names a template type, "PATTemplate".
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWPATContainer extends CZFWContainer {
	public CZFWPATContainer(CZFWBaseObject parent) {
		super("PAT", parent);
	}

	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWPAT(data, this);
	}

	public String getTemplateType() {
		return "PATTemplate";
	}

	public String getPermissionKey() {
		return "PAT";
	}

	public String getServiceType() {
		return "Config";
	}

	public String getSortAttr() {
		return "patBindIndex"; 
	}

	/**
	 * The large and small icons load the same GIF.
	 */
	protected ImageIcon initLargeIcon() {
		final ImageIcon icon = CZRImageLoader
				.getImageIcon("com/dorvovan/zms/cz/resources/images/",
						"dorvovanIcon.gif");
		return icon;
	}

	protected ImageIcon initSmallIcon() {
		final ImageIcon icon = CZRImageLoader
				.getImageIcon("com/dorvovan/zms/cz/resources/images/",
						"dorvovanIcon.gif");
		return icon;
	}

	public String createName() {
		return CZRResBundle.getString("properties.framework", "PAT");
	}

}
