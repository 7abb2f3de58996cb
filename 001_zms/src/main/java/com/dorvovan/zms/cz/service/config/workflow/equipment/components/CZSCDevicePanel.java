/*
 * Supplies the equipment-specific parts of the base device panel: a device selection and two tree
 * panels, each built on the workflow container this panel was given.
 */
package com.dorvovan.zms.cz.service.config.workflow.equipment.components;

import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowComponentContainer;
import com.dorvovan.zms.cz.service.config.workflow.common.components.device.CZSCAbstractDeviceTreePanel;
import com.dorvovan.zms.cz.service.config.workflow.common.components.device.CZSCBaseDevicePanel;
import com.dorvovan.zms.cz.service.config.workflow.common.components.device.CZSCBaseDeviceSelection;
import com.dorvovan.zms.cz.service.config.workflow.equipment.components.admin.CZSCAdminPanel;
import com.dorvovan.zms.cz.service.config.workflow.equipment.components.card.CZSCCardPanel;
import com.dorvovan.zms.cz.service.config.workflow.equipment.components.device.CZSCDeviceSelection;

public class CZSCDevicePanel extends CZSCBaseDevicePanel {
  public CZSCDevicePanel(CZSCWorkflowComponentContainer container) {
    super(container);
  }

  @Override
  protected CZSCBaseDeviceSelection createDeviceSelection() {
    // The selection is built on getWfContainer(), so it reports to the same container as the tree
    // panels.
    return new CZSCDeviceSelection(getWfContainer());
  }

  @Override
  protected CZSCAbstractDeviceTreePanel[] createDeviceTreePanels() {
    // The order is fixed, with the card panel at index 0 and the admin panel at index 1; each call
    // returns a new array of new panels.
    CZSCAbstractDeviceTreePanel[] panels = new CZSCAbstractDeviceTreePanel[2];

    panels[0] = new CZSCCardPanel(getWfContainer());
    panels[1] = new CZSCAdminPanel(getWfContainer());

    return panels;
  }
}
