/*
 * Container node for OMCI schedule entries, built with the type string "OmciAction", which is also
 * its permission key. Each data object becomes a CZFWOmciSchedule child, and the display name is
 * the fixed text "Schedules" rather than a resource bundle lookup.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;

import javax.swing.ImageIcon;

public class CZFWOmciScheduleContainer extends CZFWContainer {
	public CZFWOmciScheduleContainer(CZFWBaseObject parent) {
		super("OmciAction", parent);
	}

	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWOmciSchedule(data, this);
	}

	public String getTemplateType() {
		return null;
	}

	/**
	 * Neither icon size has an image.
	 */
	protected ImageIcon initSmallIcon() {
		return null;
	}

	protected ImageIcon initLargeIcon() {
		return null;
	}

	public String getPermissionKey() {
		return "OmciAction";
	}

	public String createName() {
		return "Schedules";
	}

	public String getSortAttr() {
		// sort by schedule time
		return "schTime";
	}

}
