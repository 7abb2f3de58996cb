package com.dorvovan.zms.cz.service.config.workflow.equipment.components;

import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowComponentContainer;
import com.dorvovan.zms.cz.service.config.workflow.common.components.CZSCWorkflowPanel;
import com.dorvovan.zms.cz.service.config.workflow.common.components.device.CZSCDeviceListener;
import com.dorvovan.zms.cz.service.config.workflow.equipment.components.linkeddevice.CZSCDeviceTable;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JScrollPane;

/**
 * This class defines the panel that displays the linked devices.
 */
public class CZSCLinkedDevicePanel extends CZSCWorkflowPanel implements CZSCDeviceListener {
  // ///////////////////////////////////////////////////////
  // Class Member Data
  // ///////////////////////////////////////////////////////

  private CZSCDeviceTable deviceTable;

  // ///////////////////////////////////////////////////////
  // Constructors
  // ///////////////////////////////////////////////////////

  /**
   * Create a new linked device panel.
   * 
   * @param container the container this panel resides in.
   */
  public CZSCLinkedDevicePanel(CZSCWorkflowComponentContainer container) {
    // The panel is laid out in the constructor, so the device table exists from construction and
    // initialize() has nothing to do.
    super(container, "Linked_Devices");

    layoutPanel();
  }

  // ///////////////////////////////////////////////////////
  // Public Methods
  // ///////////////////////////////////////////////////////

  @Override
  public void initialize() {
  }

  /**
   * Called when the selected device changes; it points the table at the new device.
   */
  @Override
  public void selectedDeviceChanged(CZFWBaseDevice newDevice) {
    // This fails with an exception if it is called after dispose(), which sets the table to null.
    deviceTable.setTargetDevice(newDevice);
  }

  @Override
  public void dispose() {
    super.dispose();

    // Components are removed before the table is disposed and its reference dropped.
    removeAll();
    deviceTable.dispose();
    deviceTable = null;
  }

  // ///////////////////////////////////////////////////////
  // Private Methods
  // ///////////////////////////////////////////////////////

  /**
   * Layout the panel.
   */
  private void layoutPanel() {
    // A horizontal box layout holds just the scroll pane.
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

    add(createTable());
  }

  /**
   * Create the device table.
   * 
   * @return a scroll pane holding the device table.
   */
  private JScrollPane createTable() {
    deviceTable = new CZSCDeviceTable(getWfContainer());

    JScrollPane sp = new JScrollPane(deviceTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    // The preferred size is 400 by 120 pixels; the scrollbars appear only when the table is bigger
    // than that.
    sp.setPreferredSize(new Dimension(400, 120));

    return sp;
  }

}
