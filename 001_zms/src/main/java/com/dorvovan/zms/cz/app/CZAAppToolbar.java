/*
 * Builds the main toolbar: the constructor fetches the action factories and the two refresh
 * actions, then places the user, refresh, edit, alarm, statistics, optional map navigation and
 * help buttons and validates the toolbar. The refresh actions are kept in fields so
 * setRefreshActionState can switch them while a refresh runs, and their getters hand the same
 * objects to other code.
 */
package com.dorvovan.zms.cz.app;

import com.dorvovan.zms.cz.framework.components.CZFWToolBar;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.menus.CZRActionFactory;
import com.dorvovan.zms.cz.resources.menus.CZRRefreshAction;
import com.dorvovan.zms.cz.resources.menus.CZRRefreshSubtreeAction;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.admin.menus.CZSAActionFactory;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.menus.CZSCActionFactory;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;
import com.dorvovan.zms.cz.service.fault.menus.CZSFActionFactory;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.cz.service.perf.menus.CZSPActionFactory;

import javax.swing.Icon;

/**
 * Toolbar holding the main application actions.
 */

public class CZAAppToolbar extends CZFWToolBar {

    protected CZRActionFactory resourceFactory;
    protected CZSAActionFactory adminFactory;
    protected CZSCActionFactory configFactory;
    protected CZSFActionFactory faultFactory;
    protected CZSPActionFactory perfFactory;
    private CZRRefreshAction refreshGlobal;
    private CZRRefreshSubtreeAction refreshSubtree;
    

    /**
     * Construct a Toolbar.
     */
    public CZAAppToolbar() {
        super();
        // initialize must run before addActions, which reads the factory and refresh fields; in
        // the other order those fields would still be null.
        initialize();
        addActions();
    }

    public Icon getImage(String image) {

    	// Loads the image from this fixed resource folder; the argument is only the name inside
    	// it.
    	return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", image);
    }

    private void initialize() {
        this.resourceFactory = new CZRActionFactory();
        // Each cast fails with a ClassCastException if a service hands back a different factory
        // type.
        this.adminFactory = (CZSAActionFactory) CZSAdminService.instance().getActionFactory();
        this.configFactory = (CZSCActionFactory) CZSConfigService.instance().getActionFactory();
        this.faultFactory = (CZSFActionFactory) CZSFaultService.instance().getActionFactory();
        this.perfFactory = (CZSPActionFactory) CZSPerfService.instance().getActionFactory(); 

        initializeRefreshMenus();
    }

    private void initializeRefreshMenus() {
        // Both lookups are cast to their concrete refresh classes, which setRefreshActionState
        // needs in order to call refreshing on the subtree action.
        refreshGlobal = 
            (CZRRefreshAction) resourceFactory.getAction("RefreshGlobal");
        refreshSubtree = 
            (CZRRefreshSubtreeAction) resourceFactory.getAction("RefreshSubtree");
     }

    protected void addActions() {

        addAction(adminFactory.getAction("UsersGroups"));
        addSeparator();

        addAction(refreshSubtree);
        addSeparator();

        addAction(configFactory.getAction("Add"));
        addAction(configFactory.getAction("Modify"));
        addAction(configFactory.getAction("Delete"));
        addAction(configFactory.getAction("View"));

        addSeparator();
        addAction(faultFactory.getAction("Alarm_View"));
        addAction(perfFactory.getAction("Stats"));

        // When HIDE_MAP is set, the zoom buttons and the separator before them are skipped.
        if(!CZAAppController.HIDE_MAP)
        {
        	 addSeparator();
             // Add map navigation actions
             addAction(resourceFactory.getAction("In"));
             addAction(resourceFactory.getAction("Out"));
             addAction(resourceFactory.getAction("Region"));
             addAction(resourceFactory.getAction("Normal"));
        }
        
        addSeparator();
        // The second separator adds extra space before the help button.
        addSeparator();  // put some distance between help and normal buttons
        addAction(resourceFactory.getAction("Topics"));
        // Validation runs only after every button, including help, is in place.
        validateToolbar();
    }
    
    /**
     * Set refresh actions state.
     * @param state True to be in a refreshing state.
     */
    public void setRefreshActionState(boolean state) {

        // Passing true disables the global refresh and passes true to the subtree action's
        // refreshing; passing false re-enables the global action and passes false.
        getRefreshGlobalAction().setEnabled(!state);

        getRefreshSubtreeAction().refreshing(state);

    }

    /**
     * Return refresh one subtree action.
     * @return refresh subtree action. 
     */
    protected CZRRefreshSubtreeAction getRefreshSubtreeAction() {
        return refreshSubtree;
    }

    /**
     * Return refresh subtree action.
     * @return refresh subtree action. 
     */
    public CZRRefreshSubtreeAction getRefreshAction() {
        // Returns the same subtree action as getRefreshSubtreeAction, but with public access.
        return refreshSubtree;
    }

    /**
     * Return refresh tree action.
     * @return tree refresh action. 
     */
    protected CZRRefreshAction getRefreshGlobalAction() {
        return refreshGlobal;
    }
}
