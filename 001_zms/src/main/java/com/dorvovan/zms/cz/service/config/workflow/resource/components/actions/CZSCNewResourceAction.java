/*
 * Sets up a framework action whose action string, CZSCResourceActions.NEW, equals the "New" string
 * that CZSCResourceFrame.handleAction checks. The action starts enabled and needs validation, but
 * it counts as valid when the context is empty.
 */
package com.dorvovan.zms.cz.service.config.workflow.resource.components.actions;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import javax.swing.Icon;

/**
 * Action that opens a new resource workflow window.
 * */
public class CZSCNewResourceAction extends CZFWAction
{
	public CZSCNewResourceAction(String name, Icon icon, String toolTip, CZSConfigService inConfigService)
	{
		super(name, icon, toolTip, inConfigService);
		this.setAction(CZSCResourceActions.NEW);
		this.setNeedsValidation(true);
		this.setValidIfContextEmpty(true);
		this.setEnabled(true);
	}
}
