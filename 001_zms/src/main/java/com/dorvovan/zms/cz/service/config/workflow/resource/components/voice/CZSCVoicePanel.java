/*
 * Supplies the voice-resources device tree panel: the base panel uses the "Voice_Resources" key
 * and calls createDeviceTree to get a CZSCVoiceTree for a device.
 */
package com.dorvovan.zms.cz.service.config.workflow.resource.components.voice;

import com.dorvovan.zms.cz.framework.components.tree.CZTTree;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowComponentContainer;
import com.dorvovan.zms.cz.service.config.workflow.common.components.device.CZSCAbstractDeviceTreePanel;

public class CZSCVoicePanel extends CZSCAbstractDeviceTreePanel{

    public CZSCVoicePanel(CZSCWorkflowComponentContainer container){
        super(container, "Voice_Resources");
    }

    /**
     * A fresh tree is built for each device passed in by the base panel.
     */
    protected CZTTree createDeviceTree(CZFWBaseDevice newDevice){
        return new CZSCVoiceTree(newDevice, getWfContainer());
    }
}
