/*
 * Placeholder panel marked as empty through the inherited isEmptyPanel flag; setReadOnly does
 * nothing because there is nothing to lock.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;

public class CZEmptyConfigPanel
	extends
		CZFWBasePanel
{
	//	Constructor

	public CZEmptyConfigPanel() {
		this("");
	}

	public CZEmptyConfigPanel(String panelName) {
		super(panelName);
		isEmptyPanel = true;

	}

	public void setReadOnly(boolean readOnly) {
	}

}
