/*
 * Fills the resource workflow's menu bar and toolbar. addMenus creates the File, Edit, View and
 * Help menus, and initialize then fills them in that order, so toolbar buttons appear in the order
 * of the calls below. Actions come from several service factories; some go into both a menu and
 * the toolbar, others only into a menu.
 */
package com.dorvovan.zms.cz.service.config.workflow.resource.components;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWContextSensitiveMenuBar;
import com.dorvovan.zms.cz.framework.components.CZFWMenuBar;
import com.dorvovan.zms.cz.framework.components.CZFWToolBar;
import com.dorvovan.zms.cz.framework.frame.actions.CZFWActionFactory;
import com.dorvovan.zms.cz.resources.menus.CZRActionFactory;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.workflow.resource.components.actions.CZSCResourceActionFactory;
import com.dorvovan.zms.cz.service.configSync.CZConfigSyncService;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;

import javax.swing.JMenu;

public class CZSCResourceMenuBar extends CZFWContextSensitiveMenuBar
{
    public CZSCResourceMenuBar()
    {
    }

    /**
     * Each helper appends to the caller's toolbar, so reordering these calls reorders the toolbar
     * groups.
     */
    public void initialize(CZFWToolBar toolbar)
    {
        this.initializeFileMenus(toolbar);
        this.initializeEditMenus(toolbar);
        this.initializeViewMenus(toolbar);
        this.initializeHelpMenus(toolbar);
    }

    private void initializeFileMenus(CZFWToolBar toolbar)
    {
        CZFWAction action = CZSCResourceActionFactory.instance().getAction(CZSCResourceActionFactory.NEW);
        addAction(CZFWMenuBar.FILE, action);
        // New is a type the resource factory knows, so getAction returns an action here rather
        // than null.
        toolbar.add(action.getToolbarButton());
        addSeparator(CZFWMenuBar.FILE);
        // Exit goes into the File menu only, with no toolbar button.
        action = CZFWActionFactory.instance().getAction("Exit");
        addAction(CZFWMenuBar.FILE, action);
    }

    private void initializeEditMenus(CZFWToolBar toolbar)
    {
		toolbar.addSeparator();
		// Refresh-subtree opens the toolbar's edit group but is the last item of the Edit menu,
		// added at the end of this method.
		toolbar.add(getRefreshSubtreeAction().getToolbarButton());
		toolbar.addSeparator();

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

		// A fresh factory instance is built here; Filter, like FullUpdate below, goes into the
		// menu only.
		CZRActionFactory resourceFactory = new CZRActionFactory();
		action = resourceFactory.getAction("Filter");
		addAction(CZFWMenuBar.EDIT, action);
		addSeparator(CZFWMenuBar.EDIT);

		action = CZConfigSyncService.instance().getActionFactory().getAction("FullUpdate");
		addAction(CZFWMenuBar.EDIT, action);
		addSeparator(CZFWMenuBar.EDIT);
		addAction(CZFWMenuBar.EDIT, this.getRefreshSubtreeAction());
    }

    private void initializeViewMenus(CZFWToolBar toolbar)
    {
        CZFWAction action = CZSPerfService.instance().getActionFactory().getAction("Stats");
        this.addAction(CZFWMenuBar.VIEW, action);
        toolbar.add(action.getToolbarButton());
        // Faults is a submenu nested in View. Traps, Alarm_Receipt and Config are added to that
        // submenu directly, so they get no toolbar buttons.
        JMenu faultsMenu = CZSFaultService.instance().getActionFactory().getMenu("Faults");
        this.getMenu(CZFWMenuBar.VIEW).add(faultsMenu);
        action = CZSFaultService.instance().getActionFactory().getAction("Traps");
        faultsMenu.add(action);
        action = CZSFaultService.instance().getActionFactory().getAction("Alarm_Receipt");
        faultsMenu.add(action);
        action = CZSFaultService.instance().getActionFactory().getAction("Config");
        faultsMenu.add(action);
        addSeparator(CZFWMenuBar.VIEW);
        // Refresh-global ends the View menu and is not put on the toolbar.
        addAction(CZFWMenuBar.VIEW, getRefreshGlobalAction());
    }

    private void initializeHelpMenus(CZFWToolBar toolbar)
    {
        // The separator sets the help button apart as the last toolbar button.
        toolbar.addSeparator();
        CZFWAction action = CZSCResourceActionFactory.instance().getAction(CZSCResourceActionFactory.HELP_TOPICS);
        addAction(CZFWMenuBar.HELP, action);
        toolbar.add(action.getToolbarButton());
    }

    protected void addMenus()
    {
        // Menus are added in this order, which fixes their order on the bar; the titles are the
        // same CZFWMenuBar constants that the helpers pass to addAction and getMenu.
        this.add(new JMenu(CZFWMenuBar.FILE));
        this.add(new JMenu(CZFWMenuBar.EDIT));
        this.add(new JMenu(CZFWMenuBar.VIEW));
        this.add(new JMenu(CZFWMenuBar.HELP));
    }
}
