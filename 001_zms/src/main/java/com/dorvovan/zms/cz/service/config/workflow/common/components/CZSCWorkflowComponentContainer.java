/*
 * Adds two things to the base container: the menubar, which supplies popup menus, and the context
 * manager, through which workflow components fire and hear context changes.
 */
package com.dorvovan.zms.cz.service.config.workflow.common.components;

import com.dorvovan.zms.cz.framework.components.CZFWContextSensitiveMenuBar;
import com.dorvovan.zms.cz.framework.context.CZFWContextMgr;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;

/**
 * The interface for workflow component container classes
 */
public interface CZSCWorkflowComponentContainer extends CZFWComponentContainer
{

	public CZFWContextSensitiveMenuBar getMenubar();
    
	public CZFWContextMgr getContextMgr();
    
}
