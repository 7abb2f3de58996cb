/*
 * Adds a long-valued numeric route number field, tied to the cidrRouteNumber attribute, after the
 * identity attributes that the parent panel supplies for IP RD properties.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels;

import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLongNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.Map;

/**
 * @brief To add route number attribute to IP RD panel
 * 
 */

public class CZSRouteNumberPanel extends CZSIdentityConfigPanel {
	/** conditional resource string key */
	private static final String ROUTE_NUMBER_KEY = "Route_Number";

	/**
	 * @param applicability
	 * @param op
	 * @param container
	 */
	public CZSRouteNumberPanel(Map applicability, int op,
			CZFWPanelContainer container) {
		// The IP RD resource set is named here, and the applicability map and operation pass on
		// unchanged.
		super("properties.ipRD", applicability, op, container);
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel#addAttributes()
	 */
	protected void addAttributes() {
		// The parent's identity attributes are created before the route number attribute.
		super.addAttributes();
		CZFWTextField tf = new CZFWLongNumericTextField(10, 10);
		// The attribute is not stored and is created only for its constructor's effect.
		new CZFWTextAttribute(new ZLong("cidrRouteNumber"), tf, getPanelName(), 
				getDisplayString(ROUTE_NUMBER_KEY), 2);
		// Runs only after every attribute of this panel exists.
		addingComplete();
	}
}
