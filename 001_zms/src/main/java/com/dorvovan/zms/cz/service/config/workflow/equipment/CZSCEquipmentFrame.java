/*
 * Builds the equipment configuration window: a workflow frame holding a device panel and a
 * linked-device panel, with its own menu bar and texts from the equipment properties bundle. The
 * constructor creates both panels before initialize(), and the overrides below initialize them,
 * add them to the main panel in order, and dispose of them along with the frame. A New action
 * opens another such frame under the same parent, and all other actions go to the base frame.
 */
package com.dorvovan.zms.cz.service.config.workflow.equipment;

import com.dorvovan.zms.cz.framework.components.CZFWContextSensitiveMenuBar;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.service.config.workflow.common.CZSWorkflowFrame;
import com.dorvovan.zms.cz.service.config.workflow.equipment.components.CZSCDevicePanel;
import com.dorvovan.zms.cz.service.config.workflow.equipment.components.CZSCEquipmentMenuBar;
import com.dorvovan.zms.cz.service.config.workflow.equipment.components.CZSCLinkedDevicePanel;
import com.dorvovan.zms.cz.service.config.workflow.equipment.components.actions.CZSCEquipmentActionFactory;

import javax.swing.JFrame;

/**
 * This class defines the equipment configuration frame.
 */
public class CZSCEquipmentFrame extends CZSWorkflowFrame {
  // ///////////////////////////////////////////////////////
  // Class Member Data
  // ///////////////////////////////////////////////////////

  private CZSCDevicePanel devicePanel;
  private CZSCLinkedDevicePanel linkedDevicePanel;

  // ///////////////////////////////////////////////////////
  // Constructors
  // ///////////////////////////////////////////////////////

  /**
   * Creates a new equipment frame with no parent object.
   * 
   * @param parent the parent frame of this frame.
   */
  public CZSCEquipmentFrame(JFrame parent) {
    super(parent);

    // The path and bundle name match those set in CZSCEquipmentActionFactory, so the frame and its
    // actions read their strings from one bundle.
    setResourceBundle("com.dorvovan.zms.cz.service.config.", "properties.equipment");

    // Both panels take this frame as their container and must exist before initialize(), because
    // initializeFrame and layoutWorkflowFrame dereference them.
    devicePanel = new CZSCDevicePanel(this);
    linkedDevicePanel = new CZSCLinkedDevicePanel(this);

    initialize();
  }

  // ///////////////////////////////////////////////////////
  // Public Methods
  // ///////////////////////////////////////////////////////

  /**
   * Process an action on this frame.
   * 
   * @param action the action to process.
   */
  @Override
  public void handleAction(String action) {
    // A null action would throw here; "New" opens a separate frame with the same parent and leaves
    // this one unchanged.
    if (action.equals(CZSCEquipmentActionFactory.NEW)) {
      new CZSCEquipmentFrame(getParentFrame());
    } else {
      super.handleAction(action);
    }
  }

  /**
   * Disposes of any objects created in this object.
   */
  @Override
  public void dispose() {
    // The panels are released and nulled before the base dispose, so any later call to
    // initializeFrame or layoutWorkflowFrame would fail on null.
    devicePanel.dispose();
    devicePanel = null;
    linkedDevicePanel.dispose();
    linkedDevicePanel = null;
    super.dispose();
  }

  // ///////////////////////////////////////////////////////
  // Abstract Methods
  // ///////////////////////////////////////////////////////

  @Override
  protected void initializeFrame() {
    devicePanel.initialize();
    linkedDevicePanel.initialize();
  }

  @Override
  protected CZFWContextSensitiveMenuBar createMenubar() {
    return new CZSCEquipmentMenuBar();
  }

  @Override
  protected void layoutWorkflowFrame() {
    getMainPanel().add(devicePanel);
    getMainPanel().add(linkedDevicePanel);
  }

  @Override
  public CZFWInstance getParentObject() {
    return null;
  }

}
