package com.dorvovan.zms.cz.service.config.workflow.resource.components.actions;

/**
 * Action names used by the resource workflow.
 */

public interface CZSCResourceActions
{
	/**
	 * Same text as CZSCResourceActionFactory.NEW and the "New" case in
	 * CZSCResourceFrame.handleAction; keep them equal.
	 */
	public static final String NEW = "New";
}
