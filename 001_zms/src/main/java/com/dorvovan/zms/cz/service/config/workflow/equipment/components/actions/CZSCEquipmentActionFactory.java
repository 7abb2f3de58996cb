package com.dorvovan.zms.cz.service.config.workflow.equipment.components.actions;

import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionFactory;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.resources.menus.CZRHelpAction;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

/**
 * This class defines the actions used by the equipment frame.
 */
public class CZSCEquipmentActionFactory extends CZFWAbstractActionFactory {
  // ///////////////////////////////////////////////////////
  // Class Member Data
  // ///////////////////////////////////////////////////////

  public static final String NEW = "New";

  /**
   * These keys are used both to select the action and to look up its label in the resource bundle.
   */
  public static final String HELP_TOPICS = "Topics";

  // ///////////////////////////////////////////////////////
  // Class Methods
  // ///////////////////////////////////////////////////////

  /**
   * Return the singleton instance of this class.
   * 
   * @return the singleton CZSCEquipmentActionFactory.
   */
  public static CZSCEquipmentActionFactory instance() {
    // The single instance is created eagerly when the class loads.
    return instance;
  }

  /**
   * Get the requested action.
   * 
   * @param name the action to get.
   * @return the requested action, or null if the name is not known.
   */
  @Override
  public CZFWAction getAction(String name) {
    // Each call builds a new action object. Names other than NEW or HELP_TOPICS give null, and a
    // null name throws an exception.
    CZFWAction action = null;

    if (name.equals(NEW)) {
      String actionName = getString(NEW);
      // The same label is used for both the name and the tooltip.
      action = new CZSCNewEquipmentAction(actionName, getImage("new.gif"), actionName, CZSConfigService.instance());
    }
    else if (name.equals(HELP_TOPICS)) {
      action = new CZRHelpAction(getString(HELP_TOPICS), getImage("help.gif"), getString("Help"), "ConfigWorkflowEquipment");
    }

    return action;
  }

  // ///////////////////////////////////////////////////////
  // Constructors
  // ///////////////////////////////////////////////////////

  /**
   * Create a new action factory.
   */
  private CZSCEquipmentActionFactory() {
    super();

    // Bundle and image paths must be set before any getString or getImage call in getAction.
    setResBundlePath("com.dorvovan.zms.cz.service.config.");
    setResBundle("properties.equipment");
    setImagePath("com/dorvovan/zms/cz/resources/images/");
  }

  /**
   * The singleton instance of this class.
   */
  private static final CZSCEquipmentActionFactory instance = new CZSCEquipmentActionFactory();

}
