package com.dorvovan.zms.cz.service.config.workflow.common.components;

import com.dorvovan.zms.cz.framework.dialog.components.CZFWPanel;

public abstract class CZSCWorkflowPanel extends CZFWPanel
{
    /**
     * Class constructor
     */
    public CZSCWorkflowPanel(CZSCWorkflowComponentContainer container)
    {
       super(container);
    }

    /**
     * Class constructor
     * @param titleKey - The key that identifies the title to be given to the panel
     */
    public CZSCWorkflowPanel(CZSCWorkflowComponentContainer container, String titleKey)
    {
       super(container, titleKey);
    }

    public CZSCWorkflowComponentContainer getWfContainer()
    {
    	// Safe only because both constructors accept a workflow container and pass it to the
    	// parent.
    	return (CZSCWorkflowComponentContainer)getContainer();
    }
}
