/*
 * Action that opens a new resource frame on the service's frame each time it is invoked, whatever
 * the selection.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.workflow.resource.CZSCResourceFrame;

import java.awt.event.ActionEvent;

/**
 * Opens the resource frame.
 */
public class CZSCResourcesAction extends CZFWAction
{
	public CZSCResourcesAction(String name, CZSConfigService
			service)
	{
		super(name, service);
		setNeedsValidation(true);
		setEnabled(false);
	}

	protected void validate()
	{
		// Enables unconditionally; the constructor starts it disabled until the first validation.
		setEnabled(true);
	}

	protected void handleAction(ActionEvent e)
	{
		new CZSCResourceFrame((getService()).getFrame());
	}
}
