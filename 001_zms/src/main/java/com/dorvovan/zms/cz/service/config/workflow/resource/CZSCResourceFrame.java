/*
 * Builds a workflow window that holds a device panel and a utilization panel, and passes itself to
 * both as their component container. The constructor sets the resource bundle, creates both panels
 * and only then calls initialize(). The overrides below read those panel fields to fill, lay out
 * and dispose the window. A "New" action opens another such window on the same parent frame.
 */
package com.dorvovan.zms.cz.service.config.workflow.resource;

import com.dorvovan.zms.cz.framework.components.CZFWContextSensitiveMenuBar;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.service.config.workflow.common.CZSWorkflowFrame;
import com.dorvovan.zms.cz.service.config.workflow.resource.components.CZSCDevicePanel;
import com.dorvovan.zms.cz.service.config.workflow.resource.components.CZSCResourceMenuBar;
import com.dorvovan.zms.cz.service.config.workflow.resource.components.CZSCUtilizationPanel;

import javax.swing.JFrame;

public class CZSCResourceFrame extends CZSWorkflowFrame
{

	private CZSCDevicePanel devicePanel;
	private CZSCUtilizationPanel utilPanel;

	public CZSCResourceFrame(JFrame pframe)
	{
		super(pframe);
		setResourceBundle("com.dorvovan.zms.cz.service.config.", "properties.resource");
		devicePanel = new CZSCDevicePanel(this);
		utilPanel = new CZSCUtilizationPanel(this);
		// Runs after both panel fields are assigned, because initializeFrame and
		// layoutWorkflowFrame dereference them.
		this.initialize();
	}

	public void handleAction(String inActionType)
	{
		if(inActionType.equals("New"))
		{
			new CZSCResourceFrame(getParentFrame());
		}
		else
			super.handleAction(inActionType);
	}

	public void dispose()
	{
		devicePanel.dispose();
		// The fields are cleared after disposal, so dispose must not be called a second time.
		devicePanel = null;
		utilPanel.dispose();
		utilPanel = null;
		super.dispose();
	}

	protected void initializeFrame()
	{
		devicePanel.initialize();
		utilPanel.initialize();
	}

	protected CZFWContextSensitiveMenuBar createMenubar()
	{
		return new CZSCResourceMenuBar();
	}

	protected void layoutWorkflowFrame()
	{
		getMainPanel().add(devicePanel);
		getMainPanel().add(utilPanel);
	}

	public CZFWInstance getParentObject()
	{
		return null;
	}

}
