/*
 * Supplies the latitude/longitude form of the location panel: the base class's addAttributes asks
 * this class for its primary attribute, and gets a "point" value edited in a lat/long text field.
 * CZSLocationPanel.create picks this class for Region and SubRegion parents.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWLatLongAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLatLongTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;

import java.util.Map;

/**
 * Allows configuration of a node using Lat/Long coordinates (for regions and subregions)
 * 
 */
public class CZSLatLongLocationPanel extends CZSLocationPanel {

	public CZSLatLongLocationPanel(Map applicabilityMap, int op,
			CZFWPanelContainer container) {
		super(applicabilityMap, op, container);
	}

	/**
	 * A new attribute is returned on each call; the base class then flags it for quick config.
	 */
	protected CZFWBaseAttribute createLocationAttribute() {
		return new CZFWLatLongAttribute(new ZString("point"),
				new CZFWLatLongTextField(), getPanelName(),
				getDisplayString(CZSLatLongLocationPanel.LOC_KEY));
	}
 
	private static final String LOC_KEY = "Latitude_Longitude";
}
