/*
 * Abstract base for node location panels. create picks the subclass from the parent object type,
 * and addAttributes adds the subclass's primary location attribute first, then a secondary X/Y
 * point and a country/region combo box, and ends with addingComplete.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWXYAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWXYTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.device.CZSCountryRegion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Allows configuration of a node location
 * 
 */
public abstract class CZSLocationPanel extends CZConfigPanel  {

	public CZSLocationPanel(Map applicabilityMap, int op, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.device", 
				applicabilityMap, op, container);
	}

	public static CZSLocationPanel create(Map applicabilityMap, int op,
			CZFWPanelContainer container, String parentObjectType) {
			
		// parentObjectType must not be null. An exact "Region", or any type starting with
		// "SubRegion" (for example "SubRegionA"), gets lat/long; every other type falls back to
		// X/Y.
		if (parentObjectType.equals("Region") || parentObjectType.startsWith("SubRegion")) {
			return new CZSLatLongLocationPanel(applicabilityMap, op, container);
		}
		
		return new CZSXYLocationPanel(applicabilityMap, op, container);
	}


	protected void addAttributes() {
		
		// Only this primary attribute is flagged for quick config; the secondary point and
		// country/region are not.
		CZFWBaseAttribute ba = createLocationAttribute();
		ba.setQuickConfig(true);
		addAttribute(ba);
				
		ba = new CZFWXYAttribute( new ZString( "secondaryPoint"),
			new CZFWXYTextField(),getPanelName(), getDisplayString( CZSLocationPanel.LOC_KEY ) );
		addAttribute(ba);
		
		ba = new CZFWComboBoxAttribute(new ZInteger("sysCfgCountryRegion"), 
				new CZSCountryRegion(), getPanelName(), getDisplayString( CZSLocationPanel.COUNTRY_REG_KEY ));
		
		// This attribute can't be added online.
		ba.getDisplayMode().setOnlineAdd(false);
		addAttribute(ba);
		
		addingComplete();
	}
	
	
	/**
	 * Subclasses must return a non-null attribute, since addAttributes calls setQuickConfig on it
	 * at once.
	 */
	protected abstract CZFWBaseAttribute createLocationAttribute();
	
	private static final String PANEL_NAME_KEY = "Location";
	private static final String LOC_KEY = "Secondary_X_Y";
	private static final String COUNTRY_REG_KEY = "Country_Region";
}
