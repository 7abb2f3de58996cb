/*
 * Gives the shared base device panel the resource workflow's device selection and device tree
 * panels by overriding its two factory methods. Each created component gets the same workflow
 * container this panel was built with.
 */
package com.dorvovan.zms.cz.service.config.workflow.resource.components;

import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowComponentContainer;
import com.dorvovan.zms.cz.service.config.workflow.common.components.device.CZSCAbstractDeviceTreePanel;
import com.dorvovan.zms.cz.service.config.workflow.common.components.device.CZSCBaseDevicePanel;
import com.dorvovan.zms.cz.service.config.workflow.common.components.device.CZSCBaseDeviceSelection;
import com.dorvovan.zms.cz.service.config.workflow.resource.components.data.CZSCDataPanel;
import com.dorvovan.zms.cz.service.config.workflow.resource.components.device.CZSCDeviceSelection;
import com.dorvovan.zms.cz.service.config.workflow.resource.components.voice.CZSCVoicePanel;

public class CZSCDevicePanel extends CZSCBaseDevicePanel
{

	public CZSCDevicePanel(CZSCWorkflowComponentContainer wfContainer)
	{
		super(wfContainer);
	}

	protected CZSCBaseDeviceSelection createDeviceSelection()
	{
		return new CZSCDeviceSelection(getWfContainer());
	}

	protected CZSCAbstractDeviceTreePanel[] createDeviceTreePanels()
	{
		// There are two tree panels: index 0 is the data panel and index 1 the voice panel, and
		// the base class receives them in that order.
		CZSCAbstractDeviceTreePanel[] panels = new CZSCAbstractDeviceTreePanel[2];
		panels[0] = new CZSCDataPanel(getWfContainer());
		panels[1] = new CZSCVoicePanel(getWfContainer());
		return panels;
	}

}
