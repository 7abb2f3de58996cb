package com.dorvovan.zms.cz.service.config.workflow.equipment.components.actions;

/**
 * This class defines the action strings used by the equipment frame.
 */
public interface CZSCEquipmentActions {
  // ///////////////////////////////////////////////////////
  // Class Member Data
  // ///////////////////////////////////////////////////////

  public static final String NEW = "New";

}
