/*
 * Provides a Comparison page with no fields. Its title is read from the resource bundle under the
 * ipFilterStmt properties, and addAttributes adds nothing. Unlike the other pages, it takes no
 * panel container.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.filter.stmt.panels;

import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZEmptyConfigPanel;

import java.util.Map;

public class CZSComparisonPanel extends CZEmptyConfigPanel {

	private static final String PANEL_NAME_KEY = "Comparison";
	
	public CZSComparisonPanel(Map applicability, int op) {

		super(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
									 "properties.ipFilterStmt", PANEL_NAME_KEY));
	}
	
	/**
	 * Initialize the attributes.
	 */
	protected void addAttributes() {
	}
}
