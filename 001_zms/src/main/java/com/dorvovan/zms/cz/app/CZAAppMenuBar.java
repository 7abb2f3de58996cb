/*
 * Builds the application's Swing menu bar by taking actions from the resource factory and from
 * each service's action factory and placing them in the File, Edit, View, Map, Tools and Help
 * menus. The constructor calls setupMenus, which fills each menu through its initialize method and
 * then appends a subtree refresh entry to Edit. Tools, Edit, Map and Help get a CZFWMenuValidator
 * pass once their items are placed. Separators are mirrored into the inherited actionManager, so
 * its sequence stays in step with the menus. getAction lets callers find a placed action again by
 * walking a menu and its submenus for a matching action factory type.
 */
package com.dorvovan.zms.cz.app;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWContextSensitiveMenuBar;
import com.dorvovan.zms.cz.framework.components.CZFWMenuBar;
import com.dorvovan.zms.cz.framework.components.CZFWMenuValidator;
import com.dorvovan.zms.cz.framework.components.CZFWToolBar;
import com.dorvovan.zms.cz.resources.menus.CZRActionFactory;
import com.dorvovan.zms.cz.resources.menus.listeners.CZRWindowsFocusListener;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.admin.menus.CZSAActionFactory;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.menus.CZSCActionFactory;
import com.dorvovan.zms.cz.service.configSync.CZConfigSyncService;
import com.dorvovan.zms.cz.service.configSync.menus.CZSCSActionFactory;
import com.dorvovan.zms.cz.service.dumpRestore.CZSDumpRestoreService;
import com.dorvovan.zms.cz.service.dumpRestore.menus.CZSDRActionFactory;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;
import com.dorvovan.zms.cz.service.fault.menus.CZSFActionFactory;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.cz.service.perf.menus.CZSPActionFactory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Handles the initialization of the menus for the application.
 */

public class CZAAppMenuBar extends CZFWContextSensitiveMenuBar {

    /*
     * Action factories of the services whose actions are placed in the menus.
     */
    protected CZRActionFactory resourceFactory = new CZRActionFactory();
    
    /**
     * Each service factory comes from its service singleton and is cast to the concrete factory
     * type, so a service that returns another factory type makes construction fail with a
     * ClassCastException. Instance initializers run after the superclass constructor returns, so
     * these fields are still null during super() and are set before setupMenus runs.
     */
    protected CZSCSActionFactory syncFactory = (CZSCSActionFactory) 
            CZConfigSyncService.instance().getActionFactory();
    protected CZSCActionFactory configFactory = (CZSCActionFactory) 
            CZSConfigService.instance().getActionFactory();
    protected CZSFActionFactory faultFactory = (CZSFActionFactory) 
            CZSFaultService.instance().getActionFactory();
    protected CZSAActionFactory adminFactory = (CZSAActionFactory) 
            CZSAdminService.instance().getActionFactory();
    protected CZSPActionFactory perfFactory = (CZSPActionFactory) 
            CZSPerfService.instance().getActionFactory();
    protected CZSDRActionFactory dumpRestoreFactory = (CZSDRActionFactory) 
            CZSDumpRestoreService.instance().getActionFactory();

    public CZAAppMenuBar() {
        super();
        // Runs after the field initializers have set the factories, which every initialize method
        // reads.
        setupMenus();
    }

    /**
     * Driver to setup the application menu bar.
     */
    protected void setupMenus() {
        
        // This is only the order in which the menus are filled, with Help before Tools; addMenus
        // appends the menus to the bar in its own order, with Tools before Help.
        initializeFileMenus(CZFWMenuBar.FILE);
        initializeEditMenus(CZFWMenuBar.EDIT);
        initializeViewMenus(CZFWMenuBar.VIEW);
        initializeMapMenus(CZFWMenuBar.MAP);
        initializeHelpMenus(CZFWMenuBar.HELP);       
        initializeToolsMenus(CZFWMenuBar.TOOLS);

        /* Add refresh menu to Edit menu */
        addRefreshMenu(CZFWMenuBar.EDIT);
        
    }

    public void initialize(CZFWToolBar toolbar) {
        
    }

    /**
     * Adds a separator to the action manager.
     */
    protected void separatorAdded() {
        // Only the action manager gets a separator here, unlike addSeparator(String), which also
        // puts one in the named menu through the superclass.
        actionManager.addSeparator();
    }

    /**
     * Adds a separator into the menu and the action manager.
     * @param menuName Name of the menu.
     */
    public void addSeparator(String menuName) {
        super.addSeparator(menuName);
        // The separator is mirrored into actionManager after the superclass has placed it, so the
        // action manager's sequence of actions and separators follows the menus. Every
        // addSeparator(String) call in this class goes through this override.
        actionManager.addSeparator();
    }
    
    /**
     * Searches the passed in menu for either an action button or a submenu
     * that contains the properly added action factory type.
     * @param menu JMenu to search.
     * @param actionFactoryType the action factory type to match.
     * @return Component that contains the action factory type.
     */
    private AbstractButton getAbstractButton(JMenu menu, String actionFactoryType) {
        // A JMenu keeps its children in its popup menu, so the items are read from there. The
        // count comes from the same popup, so the loop bound matches the array.
        Component[] components = menu.getPopupMenu().getComponents();
        int size = menu.getPopupMenu().getComponentCount();
        
        // The search is depth-first in menu order: a submenu is searched fully before the items
        // after it, and the first match wins. For example, if an action of type T sits inside
        // EquipmentProvisioning and another T comes after that submenu in Edit, the nested one is
        // returned.
        for (int i = 0; i < size; i++) {
            Component comp = components[i];
            
            // JMenu is itself an AbstractButton, so it is tested first. As a result, a submenu's
            // own action is never compared; only its contents are searched.
            if (comp instanceof JMenu) {
                // recurse into submenus
                AbstractButton button = getAbstractButton((JMenu) comp, actionFactoryType);
                if (button != null) {
                    return button;
                }
            } else if (comp instanceof AbstractButton && 
                    ((AbstractButton)comp).getAction() instanceof CZFWAction) {
                // when the button contains an action of the type we are
                // looking for, return it
                CZFWAction action = (CZFWAction) ((AbstractButton)comp).getAction();
                // The comparison calls equals on the action's own type, so a null
                // actionFactoryType argument never matches.
                if (action.getActionFactoryType().equals(actionFactoryType)) {
                    return (AbstractButton) comp;
                }
            } 
        }
        
        // Returns null when neither this menu nor any nested submenu holds a matching CZFWAction.
        // Items whose action is not a CZFWAction are skipped.
        return null;
    }

    /**
     * Searches the passed in menu or its submenus for an action 
     * that contain the properly added action.
     * @param menu JMenu to search.
     * @param actionFactoryType the action factory type to match.
     * @return CZFWAction the action for the particular type.
     */
    public CZFWAction getAction(JMenu menu, String actionFactoryType) {
        CZFWAction action = null;
        AbstractButton button = getAbstractButton(menu, actionFactoryType);
        if (button != null) {
            // The cast holds because getAbstractButton only returns buttons whose action was
            // already checked to be a CZFWAction. With no match, action stays null and null is
            // returned.
            action = (CZFWAction) button.getAction();
        }
        return action;
    }

    /**
     * Add item to file menu.
     * @param file name of the file menu.
     */
    protected void initializeFileMenus(String file) {

        // The separator goes in first, so Exit sits below a separator in the File menu.
        addSeparator(file);

        JMenuItem exit = resourceFactory.getMenuItem("Exit");
        // Exit is added straight to the JMenu rather than through addAction. Its behaviour comes
        // from the listener attached below, which logs out through the admin service singleton on
        // each click.
        getMenu(file).add(exit);
        exit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                CZSAdminService.instance().logOut();
            }
        });
    }

    /**
     * Add an item to the tools menu.
     * @param tools name of the tools menu.
     */
    protected void initializeToolsMenus(String tools) {

        // The Tools items are split into groups by addSeparator: account and security,
        // preferences, configuration and bulk jobs, bulk update, find, inventory and remote
        // sessions, optical cross connect, and finally the logs.
        addAction(tools, adminFactory.getAction("ChangePassword"));
        addAction(tools, adminFactory.getAction("UsersGroups"));
        addAction(tools, adminFactory.getAction("ManageUsers"));
        addAction(tools, adminFactory.getAction("ConfigSecurityPolicy"));

        addSeparator(tools);
        addAction(tools, adminFactory.getAction("UserPreferences"));

        addSeparator(tools);
        addAction(tools, configFactory.getAction("AutoDiscovery"));
        addAction(tools, configFactory.getAction("TemplateAdmin"));
        addAction(tools, configFactory.getAction("BulkDownloadFile"));
        addAction(tools, configFactory.getAction("BulkDownloadImage"));
        addAction(tools, configFactory.getAction("ManageOmciSchedules"));
        addAction(tools, dumpRestoreFactory.getAction("BulkDump"));
        
        addSeparator(tools);
        addAction(tools, syncFactory.getAction("BulkUpdate"));
        
        addSeparator(tools);
        addAction(tools, configFactory.getAction("FindEntities"));
        addAction(tools, configFactory.getAction("FindObjects"));
        addAction(tools, configFactory.getAction("FindDevice"));
        // The two popup find actions go through addToActionList instead of addAction; this is the
        // only place the class uses that method.
        addToActionList(tools, configFactory.getAction("FindEntities_Popup"));
        addToActionList(tools, configFactory.getAction("FindObjects_Popup"));

        addAction(tools, configFactory.getAction("InventoryManager"));
        addAction(tools, resourceFactory.getAction("Telnet"));
        addAction(tools, resourceFactory.getAction("SshToServer"));

        addSeparator(tools);
        addAction(tools, configFactory.getAction("OpticalCrossConnect"));

        addSeparator(tools);
        addAction(tools, resourceFactory.getAction("AuditLog"));
        addAction(tools, resourceFactory.getAction("TaskLog"));
        addAction(tools, resourceFactory.getAction("DebugLog"));

        // Validation runs once every Tools item is in place, so anything added to Tools afterwards
        // is not part of this pass.
        CZFWMenuValidator.validateMenu(getMenu(tools));
    }

    /**
     * Initilizes the Edit menu items.
     * @param edit name of the edit menu.
     */
    protected void initializeEditMenus(String edit) {

        // Basic edit functionality
        addAction(edit, configFactory.getAction("Add"));
        addAction(edit, configFactory.getAction("Modify"));
        addAction(edit, configFactory.getAction("Delete"));
        addAction(edit, configFactory.getAction("View"));
        addAction(edit, configFactory.getAction("AddSubRegion"));

        // Alarm actions
        addSeparator(edit);
        addAction(edit, faultFactory.getAction("Alarm_View"));
        addAction(edit, faultFactory.getAction("Alarm_Sync"));
        addSeparator(edit);

        // Equipment menu
        JMenu equip = configFactory.getMenu("EquipmentProvisioning");
        // EquipmentProvisioning becomes a submenu of Edit and is the parent of the device, card
        // and port submenus built below. Those are nested through addMenu(JMenu, JMenu) instead of
        // being added to the bar.
        addMenu(edit, equip);

        // Device configuration popup menu
        JMenu device = configFactory.getMenu("DeviceConfiguration");
        // DeviceConfiguration is attached to equip before it is filled; its items are added
        // afterwards through the same reference.
        addMenu(equip, device);

        // Device actions
        addAction(device, syncFactory.getAction("FullUpdate"));
        addAction(device, configFactory.getAction("RebootCardType"));
        addAction(device, configFactory.getAction("RebootAllCards"));
        addAction(device, configFactory.getAction("MonitorDisable"));
        addAction(device, configFactory.getAction("MonitorEnable"));
        addAction(device, configFactory.getAction("DownloadFile"));
        addAction(device, configFactory.getAction("DownloadImage"));
        addAction(device, configFactory.getAction("UpgradeImage"));
        addAction(device, configFactory.getAction("DeleteImage"));
        addAction(device, configFactory.getAction("DefaultImage"));

        // Telnet/Web Interface actions
        addSeparator(edit);
        // addSeparator takes only a menu name, so the separators in this method go into the Edit
        // menu itself, each with a matching entry in actionManager. The actions between them go
        // into the device submenu.
        addAction(device, configFactory.getAction("SshToDevice"));
        addAction(device, configFactory.getAction("TelnetToDevice"));
        addAction(device, configFactory.getAction("LaunchWebUI"));

        // Provisioning actions
        addSeparator(edit);
        addAction(device, configFactory.getAction("CrossConnects"));
        addAction(device, configFactory.getAction("modifyVclRates"));
        addAction(device, configFactory.getAction("Ppp"));
        addAction(device, configFactory.getAction("ManageSubscriberPorts"));
        addAction(device, configFactory.getAction("ManageVGSubscribers"));
        addAction(device, configFactory.getAction("ProvisionRPRPOTSGR303"));
        addAction(device, configFactory.getAction("ManageIp"));
        addAction(device, configFactory.getAction("ManageIpSla"));
        addAction(device, configFactory.getAction("vlanBridging"));
        addAction(device, configFactory.getAction("ManageLineRed"));
        addAction(device, configFactory.getAction("ManageMCastCL"));
        addAction(device, configFactory.getAction("ManageVoIp"));
        addAction(device, configFactory.getAction("shelfMonitor"));
        
        addSeparator(edit);
        addAction(device, configFactory.getAction("ManageMe"));
        addAction(device, configFactory.getAction("ManageGeneric"));

        // OMCI menu
        JMenu omciMenu = configFactory.getMenu("ManageOmci");
        // Unlike the other submenus, ManageOmci is filled first and attached to device afterwards.
        // That places it after the provisioning and management actions already in device.
        addAction(omciMenu, configFactory.getAction("OmciBulkOntApply"));
        addAction(omciMenu, configFactory.getAction("OmciBulkOntReboot"));
        addAction(omciMenu, configFactory.getAction("OmciBulkOntResync"));
        addAction(omciMenu, configFactory.getAction("OmciBulkOntUpgrade"));
        addAction(omciMenu, configFactory.getAction("OmciOntUpgradeStatus"));
        addAction(omciMenu, configFactory.getAction("ConfigureDynamicOmci"));
        addAction(omciMenu, configFactory.getAction("ConfigureDynamicOmciServices"));
        addMenu(device, omciMenu);
        
        // Pseudo device popup menu
        JMenu pseudoDev = configFactory.getMenu("PseudoDeviceConfig");
        // PseudoDeviceConfig follows ManageOmci in device. The Dump/Restore, SFP inventory and
        // MoveDevice actions added later therefore land after both submenus.
        addMenu(device, pseudoDev);

        // Pseudo device actions
        addAction(pseudoDev, configFactory.getAction("PseudoDeviceAdd"));
        addAction(pseudoDev, configFactory.getAction("PseudoDeviceDelete"));
        addAction(pseudoDev, configFactory.getAction("PseudoDeviceConfigure"));
        addAction(pseudoDev, configFactory.getAction("PseudoDeviceCfgSpecific"));
        addAction(pseudoDev, configFactory.getAction("PseudoDeviceInitialize"));
        addAction(pseudoDev, configFactory.getAction("PseudoDeviceFileDnld"));
        addAction(pseudoDev, configFactory.getAction("PseudoDeviceSwDnld"));
        addAction(pseudoDev, configFactory.getAction("PseudoDevFileDnldFromMalc"));
        addAction(pseudoDev, configFactory.getAction("PseudoDevSwDnldFromMalc"));
        addAction(pseudoDev, configFactory.getAction("PseudoDevActivateSw"));
        addAction(pseudoDev, configFactory.getAction("PseudoDevBackupDb"));
        addAction(pseudoDev, configFactory.getAction("PseudoDevRestoreDb"));
        addAction(pseudoDev, configFactory.getAction("PseudoDevExecCfgScript"));
        addAction(pseudoDev, configFactory.getAction("PseudoDeviceAlarmSync"));
        
        // Pseudo device telnet/web Interface actions
        addAction(pseudoDev, configFactory.getAction("PseudoDeviceLaunchWebUI"));
        addAction(pseudoDev, configFactory.getAction("PseudoDeviceLaunchHttpsWebUI"));
        addAction(pseudoDev, configFactory.getAction("PseudoDeviceTelnet"));
        
        // Pseudo device upgrade actions
        addAction(pseudoDev, configFactory.getAction("PseudoDeviceUpgrade"));
        addAction(pseudoDev, configFactory.getAction("PDevBulkActSw"));
        addAction(pseudoDev, configFactory.getAction("PDevBulkBackupDb"));
        addAction(pseudoDev, configFactory.getAction("PDevBulkExecCfgScript"));
        addAction(pseudoDev, configFactory.getAction("PDevBulkFileDnld"));
        addAction(pseudoDev, configFactory.getAction("PDevBulkSwDnld"));
        addAction(pseudoDev, configFactory.getAction("PDevBulkUpgrade"));

        // Dump/Restore actions
        addSeparator(edit);
        // These actions come from the dump/restore factory but go into the device submenu
        // alongside the config actions.
        addAction(device, dumpRestoreFactory.getAction("Dump"));        
        addAction(device, dumpRestoreFactory.getAction("RestoreDelete"));        
        addAction(device, dumpRestoreFactory.getAction("EditConfiguration"));        

        // Misc tools
        addSeparator(edit);
        addAction(device, configFactory.getAction("SFPInventoryManager"));

        addSeparator(edit);
        addAction(device, configFactory.getAction("MoveDevice"));

        addSeparator(edit);

        // Card configuration popup menu
        JMenu card = configFactory.getMenu("CardConfiguration");
        // The card and port submenus are attached to equip after device, so EquipmentProvisioning
        // lists device, card and port in that order.
        addMenu(equip, card);

        // Card actions
        addAction(card, configFactory.getAction("ConfigureCards"));
        addAction(card, configFactory.getAction("ViewCardStates"));
        addAction(card, configFactory.getAction("CardReboot"));
        addAction(card, configFactory.getAction("CardEnable"));
        addAction(card, configFactory.getAction("CardDisable"));
        addAction(card, configFactory.getAction("ChangeBondType"));
        addAction(card, configFactory.getAction("ViewPortsStatus"));
        addAction(card, configFactory.getAction("FlashImage"));
        // BulkStats and HistoricalStats come from the performance factory; the other card items
        // come from the config factory.
        addAction(card, perfFactory.getAction("BulkStats"));
        addAction(card, perfFactory.getAction("HistoricalStats"));
        addAction(card, configFactory.getAction("ResetToActiveImage"));
        addAction(card, configFactory.getAction("ResetToStandbyImage"));   

        // Port configurations           
        JMenu port = configFactory.getMenu("PortConfiguration");
        addMenu(equip, port);

        // xDSL profiles
        addAction(port, configFactory.getAction("XdslAlarmProfile"));
        addAction(port, configFactory.getAction("AdslConfigProfile"));
        addAction(port, configFactory.getAction("DslHdsl2ConfigProfile"));
        addAction(port, configFactory.getAction("DslSdslConfigProfile"));
        addAction(port, configFactory.getAction("DslShdslConfigProfile"));
        addAction(port, configFactory.getAction("PotsFxsConfigProfile"));
        addAction(port, configFactory.getAction("IsdnAlarmProfile"));
        addAction(port, configFactory.getAction("UlcConfig"));
        addAction(port, configFactory.getAction("VdslConfigProfile"));
        addAction(port, configFactory.getAction("CircuitEmulationService"));

        // GPON devices
        addAction(port, configFactory.getAction("GponAllocId"));
        addAction(port, configFactory.getAction("GponSerialNo"));
        addAction(port, configFactory.getAction("ViewUnassignedSn"));
        addAction(port, configFactory.getAction("ManageOnt"));
        addAction(port, configFactory.getAction("ManageSpecific"));
        addSeparator(edit);
        
        // OMCI ONT menu
        JMenu omciOnt = configFactory.getMenu("OmciOntConfig");
        // The OMCI ONT and Ether OAM submenus nest under port, so they sit four levels deep: Edit,
        // EquipmentProvisioning, PortConfiguration, then the submenu.
        addMenu(port, omciOnt);
        
        // OMCI ONT actions
        addAction(omciOnt, configFactory.getAction("OmciCfgSpecific"));
        addAction(omciOnt, configFactory.getAction("OmciOntAlarmSync"));
        addAction(omciOnt, configFactory.getAction("OmciOntCurrentConditions"));
        addAction(omciOnt, configFactory.getAction("OmciOntReboot"));
        addAction(omciOnt, configFactory.getAction("OmciOntResync"));
        addAction(omciOnt, configFactory.getAction("OmciOntApply"));
        addAction(omciOnt, configFactory.getAction("OmciOntUpgrade"));        
        addAction(omciOnt, configFactory.getAction("OmciOntStatus"));
        addAction(omciOnt, configFactory.getAction("OmciPortStatus"));
        addAction(omciOnt, configFactory.getAction("OmciPortStats"));
        
        //Ether OAM Menu
        JMenu etherOam = configFactory.getMenu("EtherOamConfig");
        addMenu(port, etherOam);
        addAction(etherOam, configFactory.getAction("EtherOamAdd"));
        addAction(etherOam, configFactory.getAction("EtherOamModify"));
        addAction(etherOam, configFactory.getAction("EtherOamDelete"));
        addAction(etherOam, configFactory.getAction("EtherOamStats"));
        addAction(etherOam, configFactory.getAction("EtherOamPeerConfig"));

        // Validates Edit once all its nested submenus are in place. The subtree refresh item that
        // setupMenus appends later is added after this pass.
        CZFWMenuValidator.validateMenu(getMenu(edit));
    }

    /**
     * Adds a refresh menu that can be used to refresh different parts of the tree.
     * @param menu Name of the menu to add the refresh menu to.
     */
    protected void addRefreshMenu(String menu) {
        
        // The separator keeps the refresh entry apart from what the menu already holds.
        // getRefreshSubtreeAction is not defined in this class, so the action placed here comes
        // from the inherited implementation.
        addSeparator(menu);
        addAction(menu, getRefreshSubtreeAction());
        
    }

    /**
     * Add an item to the Manage menu.
     * @param manage name of the manage menu.
     */
    protected void initializeManageMenus(String manage) {

        CZFWAction action = configFactory.getAction("Equipment");
        addAction(manage, action);

        action = configFactory.getAction("Resources");
        addAction(manage, action);

    }

    /**
     * Add an item to the view menu.
     * @param view name of the view menu.
     */
    protected void initializeViewMenus(String view) {

        addAction(view, adminFactory.getAction("UserInfo"));
        addSeparator(view);
        // The Faults submenu is attached to View right after the separator and is filled
        // afterwards through its reference.
        JMenu faultMenu = faultFactory.getMenu("Faults");
        addMenu(view, faultMenu);

        addAction(faultMenu, faultFactory.getAction("Traps"));
        addAction(faultMenu, faultFactory.getAction("Alarm_Receipt"));
        addAction(faultMenu, faultFactory.getAction("AlarmHistory"));
        addAction(faultMenu, faultFactory.getAction("Config"));
        addAction(faultMenu, faultFactory.getAction("TrapHistory"));
        addAction(faultMenu, faultFactory.getAction("TrapForwardHistory"));
        addAction(faultMenu, faultFactory.getAction("AlarmForwardHistory"));
        
        // Statistics
        addAction(view, perfFactory.getAction("Stats"));
        addAction(view, perfFactory.getAction("VoiceStats"));

        // Test menu
        JMenu testMenu = configFactory.getMenu("Tests");
        addMenu(view, testMenu);
        addAction(testMenu, configFactory.getAction("MtacAccess"));
        addAction(testMenu, configFactory.getAction("OamSegmentF5Ping"));
        addAction(testMenu, configFactory.getAction("OamF5Ping"));
        addAction(testMenu, configFactory.getAction("OamSegmentF4Ping"));
        addAction(testMenu, configFactory.getAction("OamF4Ping"));
        addAction(testMenu, configFactory.getAction("RingPhone"));
        addAction(testMenu, configFactory.getAction("SELT"));
        addAction(testMenu, configFactory.getAction("DELT"));
        addAction(testMenu, configFactory.getAction("BERT"));
        // Validation runs on View as it stands here, so the Windows submenu, Console and global
        // refresh entries added below are not part of this pass.
        CZFWMenuValidator.validateMenu(getMenu(view));

        addSeparator(view);

        JMenu windowsMenu = resourceFactory.getMenu("ViewWindows");
        addMenu(view, windowsMenu);
        // The listener is built with both the View menu and the Windows submenu and is not stored,
        // so this class keeps no reference to it.
        new CZRWindowsFocusListener(getMenu(view), windowsMenu);

        /* Quick launch for the console */
        addAction(view, resourceFactory.getAction("Console"));
        // The global refresh action goes last in View, after its own separator.
        addSeparator(view);
                        
        /*
         * Global refresh menu
         */

        addAction(view, getRefreshGlobalAction());
    }

    /**
     * Add an item to the Map menu.
     * @param map name of the map menu.
     */
    protected void initializeMapMenus(String map) {

        addAction(map, resourceFactory.getAction("Reposition"));
        // When CZAAppController.HIDE_MAP is set, the Zoom submenu and its four actions are left
        // out. Reposition and AddLink are added either way.
        if(!CZAAppController.HIDE_MAP)
        {
        JMenu zoom = resourceFactory.getMenu("Zoom");
        addMenu(map, zoom);
        addAction(zoom, resourceFactory.getAction("In"));
        addAction(zoom, resourceFactory.getAction("Out"));
        addAction(zoom, resourceFactory.getAction("Region"));
        addAction(zoom, resourceFactory.getAction("Normal"));
        }
        addAction(map, resourceFactory.getAction("AddLink"));
        CZFWMenuValidator.validateMenu(getMenu(map));
    }

    /**
     * Add an item to the help menu.
     * @param help name of the help menu.
     */
    protected void initializeHelpMenus(String help) {

        addAction(help, resourceFactory.getAction("Topics"));
        addSeparator(help);
        // About is looked up through the CZRActionFactory.ABOUT constant instead of a string
        // literal like the other lookups.
        addAction(help, resourceFactory.getAction(CZRActionFactory.ABOUT));
        CZFWMenuValidator.validateMenu(getMenu(help));
    }

    /**
     * Appends six empty JMenus named by the CZFWMenuBar constants. JMenuBar.add appends at the
     * end, so the bar reads File, Edit, View, Map, Tools, Help. The names match the constants that
     * setupMenus passes to the initialize methods.
     */
    protected void addMenus() {
        add(new JMenu(CZFWMenuBar.FILE));
        add(new JMenu(CZFWMenuBar.EDIT));
        add(new JMenu(CZFWMenuBar.VIEW));
        add(new JMenu(CZFWMenuBar.MAP));
        add(new JMenu(CZFWMenuBar.TOOLS));
        add(new JMenu(CZFWMenuBar.HELP));
    }
}
