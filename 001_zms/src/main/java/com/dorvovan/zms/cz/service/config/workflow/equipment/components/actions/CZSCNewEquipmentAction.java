package com.dorvovan.zms.cz.service.config.workflow.equipment.components.actions;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import javax.swing.Icon;

/**
 * This class defines the action used to create a new equipment frame.
 */
public class CZSCNewEquipmentAction extends CZFWAction {
  // ///////////////////////////////////////////////////////
  // Constructors
  // ///////////////////////////////////////////////////////

  /**
   * Create a new action to create a new equipment frame.
   */
  public CZSCNewEquipmentAction(String name, Icon icon, String tooltip, CZSConfigService service) {
    // The action key is the same "New" string that the equipment frame's handleAction checks.
    super(name, icon, tooltip, service);

    setAction(CZSCEquipmentActions.NEW);
    setNeedsValidation(true);
    // Stays valid with nothing selected, since making a new frame needs no selection.
    setValidIfContextEmpty(true);
    setEnabled(true);
  }

}
