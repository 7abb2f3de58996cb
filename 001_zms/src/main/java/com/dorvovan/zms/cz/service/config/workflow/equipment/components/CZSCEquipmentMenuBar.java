/*
 * Fills the equipment frame's File, Edit, View and Help menus and its toolbar with actions taken
 * from several service factories. initialize runs the four private builders in a fixed order, and
 * each one appends to the toolbar, so the buttons appear in that same order. Most actions go only
 * into a menu, and where an action also gets a toolbar button, one action object backs both.
 * addMenus creates the four empty menus, keyed by the same CZFWMenuBar constants that the builders
 * pass.
 */
package com.dorvovan.zms.cz.service.config.workflow.equipment.components;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWContextSensitiveMenuBar;
import com.dorvovan.zms.cz.framework.components.CZFWMenuBar;
import com.dorvovan.zms.cz.framework.components.CZFWToolBar;
import com.dorvovan.zms.cz.framework.frame.actions.CZFWActionFactory;
import com.dorvovan.zms.cz.resources.menus.CZRActionFactory;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.workflow.equipment.components.actions.CZSCEquipmentActionFactory;
import com.dorvovan.zms.cz.service.configSync.CZConfigSyncService;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;

import javax.swing.JMenu;

public class CZSCEquipmentMenuBar extends CZFWContextSensitiveMenuBar {
  /**
   * Default constructor
   */
  public CZSCEquipmentMenuBar() {
    super();
  }

  /**
   * Reset the menubar for the current object.
   */
  @Override
  public void initialize(CZFWToolBar toolbar) {
    // Order matters: each builder appends its toolbar separators and buttons as it runs, so
    // reordering these calls reorders the toolbar.
    initializeFileMenus(toolbar);
    initializeEditMenus(toolbar);
    initializeViewMenus(toolbar);
    initializeHelpMenus(toolbar);
  }

  // ///////////////////////////////////////////////////////
  // Private Methods
  // ///////////////////////////////////////////////////////

  /**
   * Initialize the File menus.
   */
  private void initializeFileMenus(CZFWToolBar toolbar) {
    // Get the actions used from the action factory.
    CZFWAction action = CZSCEquipmentActionFactory.instance().getAction(CZSCEquipmentActionFactory.NEW);

    // File - New
    addAction(CZFWMenuBar.FILE, action);
    // The menu item and the toolbar button share the one action object fetched above;
    // CZSCEquipmentActionFactory builds a new action on each getAction call, so fetching it twice
    // would give two separate objects.
    toolbar.add(action.getToolbarButton());
    addSeparator(CZFWMenuBar.FILE);

    // File - Exit
    action = CZFWActionFactory.instance().getAction("Exit");
    // Exit comes from the framework-wide factory and gets no toolbar button.
    addAction(CZFWMenuBar.FILE, action);
  }

  /**
   * Initialize the Edit menu.
   */
  private void initializeEditMenus(CZFWToolBar toolbar) {
    toolbar.addSeparator();
    // The subtree refresh action is also added as the last Edit item at the end of this method.
    toolbar.add(getRefreshSubtreeAction().getToolbarButton());
    toolbar.addSeparator();

    // Add, Modify, Delete and View each get both a menu item and a toolbar button, in that order.
    CZFWAction action = CZSConfigService.instance().getActionFactory().getAction("Add");
    addAction(CZFWMenuBar.EDIT, action);
    toolbar.add(action.getToolbarButton());

    action = CZSConfigService.instance().getActionFactory().getAction("Modify");
    addAction(CZFWMenuBar.EDIT, action);
    toolbar.add(action.getToolbarButton());

    action = CZSConfigService.instance().getActionFactory().getAction("Delete");
    addAction(CZFWMenuBar.EDIT, action);
    toolbar.add(action.getToolbarButton());

    action = CZSConfigService.instance().getActionFactory().getAction("View");
    addAction(CZFWMenuBar.EDIT, action);
    toolbar.add(action.getToolbarButton());

    addSeparator(CZFWMenuBar.EDIT);
    toolbar.addSeparator();

    // From here on the config actions go into the menu only, grouped by separators: image handling
    // first, then upgrade, then reboot and card operations.
    action = CZSConfigService.instance().getActionFactory().getAction("DownloadImage");
    addAction(CZFWMenuBar.EDIT, action);
    action = CZSConfigService.instance().getActionFactory().getAction("DeleteImage");
    addAction(CZFWMenuBar.EDIT, action);
    action = CZSConfigService.instance().getActionFactory().getAction("DefaultImage");
    addAction(CZFWMenuBar.EDIT, action);

    addSeparator(CZFWMenuBar.EDIT);
    action = CZSConfigService.instance().getActionFactory().getAction("UpgradeImage");
    addAction(CZFWMenuBar.EDIT, action);

    addSeparator(CZFWMenuBar.EDIT);
    action = CZSConfigService.instance().getActionFactory().getAction("RebootCardType");
    addAction(CZFWMenuBar.EDIT, action);
    action = CZSConfigService.instance().getActionFactory().getAction("RebootAllCards");
    addAction(CZFWMenuBar.EDIT, action);
    action = CZSConfigService.instance().getActionFactory().getAction("CardReboot");
    addAction(CZFWMenuBar.EDIT, action);
    action = CZSConfigService.instance().getActionFactory().getAction("CardEnable");
    addAction(CZFWMenuBar.EDIT, action);
    action = CZSConfigService.instance().getActionFactory().getAction("ViewPortsStatus");
    addAction(CZFWMenuBar.EDIT, action);

    addSeparator(CZFWMenuBar.EDIT);
    action = CZSFaultService.instance().getActionFactory().getAction("Alarm_View");
    addAction(CZFWMenuBar.EDIT, action);
    toolbar.add(action.getToolbarButton());

    addSeparator(CZFWMenuBar.EDIT);
    // A new CZRActionFactory is created for the Filter action instead of being taken from a shared
    // instance.
    CZRActionFactory resourceFactory = new CZRActionFactory();
    action = resourceFactory.getAction("Filter");
    addAction(CZFWMenuBar.EDIT, action);

    addSeparator(CZFWMenuBar.EDIT);
    action = CZConfigSyncService.instance().getActionFactory().getAction("FullUpdate");
    addAction(CZFWMenuBar.EDIT, action);

    addSeparator(CZFWMenuBar.EDIT);
    addAction(CZFWMenuBar.EDIT, getRefreshSubtreeAction());
  }

  /**
   * Initialize the View menu.
   */
  private void initializeViewMenus(CZFWToolBar toolbar) {
    // Stats is the only View action that gets a toolbar button, and a toolbar separator follows
    // it.
    CZFWAction action = CZSPerfService.instance().getActionFactory().getAction("Stats");
    addAction(CZFWMenuBar.VIEW, action);
    toolbar.add(action.getToolbarButton());

    toolbar.addSeparator();

    // Faults becomes a submenu of View, and its three actions are added directly to that JMenu,
    // not through addAction.
    JMenu faultsMenu = CZSFaultService.instance().getActionFactory().getMenu("Faults");
    getMenu(CZFWMenuBar.VIEW).add(faultsMenu);

    action = CZSFaultService.instance().getActionFactory().getAction("Traps");
    faultsMenu.add(action);
    action = CZSFaultService.instance().getActionFactory().getAction("Alarm_Receipt");
    faultsMenu.add(action);
    action = CZSFaultService.instance().getActionFactory().getAction("Config");
    faultsMenu.add(action);

    addSeparator(CZFWMenuBar.VIEW);
    // View ends with the global refresh, while Edit ends with the subtree refresh.
    addAction(CZFWMenuBar.VIEW, getRefreshGlobalAction());
  }

  /**
   * Initialize the Help menu.
   */
  private void initializeHelpMenus(CZFWToolBar toolbar) {
    toolbar.addSeparator();

    // Help Topics also gets a toolbar button, placed after a separator at the end of the toolbar.
    CZFWAction action = CZSCEquipmentActionFactory.instance().getAction(CZSCEquipmentActionFactory.HELP_TOPICS);
    addAction(CZFWMenuBar.HELP, action);
    toolbar.add(action.getToolbarButton());
  }

  /**
   * Add the menus to the menubar.
   */
  @Override
  protected void addMenus() {
    // Add the menus to the menu bar.
    add(new JMenu(CZFWMenuBar.FILE));
    // Together with FILE above, the menus are added as FILE, EDIT, VIEW, HELP, which is the same
    // order in which initialize fills them.
    add(new JMenu(CZFWMenuBar.EDIT));
    add(new JMenu(CZFWMenuBar.VIEW));
    add(new JMenu(CZFWMenuBar.HELP));
  }

}
