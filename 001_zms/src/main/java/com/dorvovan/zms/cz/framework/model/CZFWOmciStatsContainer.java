package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Container for OMCI statistics nodes.
 */
public class CZFWOmciStatsContainer extends CZFWContainer {

	public CZFWOmciStatsContainer(CZFWBaseObject parent) {
		// Uses type "OmciPortStats" while the display name reads the "OmciStats" bundle key; the
		// two strings differ.
		super("OmciPortStats", parent);
	}

	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWOmciStats(data, this);
	}

	public String getTemplateType() {
		return null;
	}

	protected ImageIcon initSmallIcon() {
		final ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
		return icon;
	}

	protected ImageIcon initLargeIcon() {
		final ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");

		return icon;
	}

	public String getPermissionKey() {
		return "OmciPortStats";
	}

	public String createName() {
		return CZRResBundle.getString("properties.framework", "OmciStats");
	}

}
