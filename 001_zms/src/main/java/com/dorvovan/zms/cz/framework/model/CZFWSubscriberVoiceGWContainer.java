/*
 * Narrows the subscriber gateway port container to ports whose device role is 8. The same
 * condition is applied twice: once in the query filter sent with the request, and again in
 * validate on each returned record.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWSubscriberVoiceGWContainer extends CZFWSubscriberGWPortContainer {

	public CZFWSubscriberVoiceGWContainer(CZFWBaseObject parent) {
		super(parent);
	}

	public CZFWBaseDialog popupAddDlg(CZFWContext context) {
		return null;
	}

	public String createName() {
		return CZRResBundle.getString("properties.framework", "SubscriberVoiceGW");
	}

	public boolean isAddApplicable() {
		return true;
	}

	public BaseFilter getFilter() {
		BaseFilter filter = super.getFilter();

		// Filter by deviceRole == 8
		filter.setQueryElement("deviceRole", "8");

		return filter;
	}

	@Override
	public boolean validate(BaseData data) {
		// The cast assumes every record checked here is subscriber port data; any other data type
		// throws ClassCastException.
		CSSubscriberPortData subscriberData = (CSSubscriberPortData) data;

		boolean valid = false;
		// A record passes only if the parent container accepts it first, so both rule sets must
		// hold.
		if (super.validate(data)) {
			if (subscriberData.getDeviceRole().getCurrentValue() == 8) {
				valid = true;
			}
		}
		return valid;
	}

	protected ImageIcon initSmallIcon() {
		ImageIcon icon;
		icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "s100a.gif");
		return icon;
	}

}
