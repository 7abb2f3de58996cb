package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 *
 * Container of CPE gateways (device role 1).
 *
 */
public class CZFWSubscriberCpeGWContainer
extends CZFWSubscriberGWPortContainer {

	public CZFWSubscriberCpeGWContainer(CZFWBaseObject parent) {
		super(parent);
	}
	
	/**
	 * No add dialog is provided; always returns null.
	 */
	public CZFWBaseDialog popupAddDlg(CZFWContext context){
		return null;
	}

	/**
	 * Create the name of the container and return it
	 *
	 * @return, name of container.
	 */
	public String createName() {
		return CZRResBundle.getString("properties.framework",  "SubscriberCpeGW");
	}
	
	public boolean isAddApplicable(){
		// Reports add as applicable even though popupAddDlg returns null, so any add action gets
		// no dialog from this class.
		return true;
	}

	/**
	 * Get a filter for entities that match the parent and are CPE gateways
	 * (role = 1).
	 *
	 * @return, filter used to determine which entities should be loaded for this container.
	 */
	public BaseFilter getFilter() {
		BaseFilter filter = super.getFilter();
		// Narrows the inherited filter so only CPE gateways (role 1) are loaded; the base filter's
		// other query elements stay in place.
		filter.setQueryElement("deviceRole", "1");
		return filter;
	}
	/**
	 * Validate that the entity is applicable to this container.
	 *
	 * @param data, the entity being checked.
	 * @return, true if this entity is applicable.
	 */
	public boolean validate(BaseData data) {
		CSSubscriberPortData subPort = (CSSubscriberPortData) data;
		boolean valid = false;

		// Requires both the inherited check and role 1, so an entry loaded under a stale filter is
		// still rejected here. The cast above throws if the data is not a subscriber port.
		if(super.validate(data) && (subPort.getDeviceRole().getCurrentValue() == 1)) {
			 valid = true;
		 }

		return valid;
	}
	/**
	 * Factory method used to create the small icon.
	 *
	 * @return the small icon.
	 */
	protected ImageIcon initSmallIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","s100a.gif");
	}

}
