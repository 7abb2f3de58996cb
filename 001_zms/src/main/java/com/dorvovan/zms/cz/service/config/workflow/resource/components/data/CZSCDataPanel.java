/*
 * Supplies the data-resources device tree panel: the base tree panel is given the "Data_Resources"
 * key and calls createDeviceTree to build a CZSCDataTree for each device, sharing the panel's
 * workflow container.
 */
package com.dorvovan.zms.cz.service.config.workflow.resource.components.data;

import com.dorvovan.zms.cz.framework.components.tree.CZTTree;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowComponentContainer;
import com.dorvovan.zms.cz.service.config.workflow.common.components.device.CZSCAbstractDeviceTreePanel;

public class CZSCDataPanel extends CZSCAbstractDeviceTreePanel{

    public CZSCDataPanel(CZSCWorkflowComponentContainer container){
        super(container, "Data_Resources");
    }

    /**
     * Each call builds a new tree rooted at the given device, so the base panel decides when trees
     * are replaced.
     */
    protected CZTTree createDeviceTree(CZFWBaseDevice newDevice){
        return new CZSCDataTree(newDevice, getWfContainer());
    }
}
