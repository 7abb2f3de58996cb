package com.dorvovan.zms.cz.nv.views.managedDevice.components;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWMenuBar;
import com.dorvovan.zms.cz.framework.components.CZFWMenuValidator;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.nv.framework.components.NVMenuBar;
import com.dorvovan.zms.cz.nv.views.managedDevice.NVManagedViewAppFrame;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.JMenu;

/**
 * This class defines the menu bar for the device view application frame.
 */
public class NVManagedDeviceMenuBar extends NVMenuBar
{

    /**
     * Create an instance of NVManagedDeviceMenuBar.
     *
     * @param anAppFrame    The application frame for which this menu bar is used.
     */
    public NVManagedDeviceMenuBar(NVManagedViewAppFrame anAppFrame)
    {
        super(anAppFrame);
    }

    /**
     * Sets the device and card contexts and initializes the menus.
     */
    protected void construct()
    {
        // The client data is the card object, and its parent is the device, so the two contexts
        // differ in scope.
        CZFWBaseObject cardCon = (CZFWBaseObject) getAppFrame().getClientData();
        deviceContext = new CZFWContext(cardCon.getParent());
        cardContext = new CZFWContext(cardCon);

        // The contexts must be set first, because the device, card and services menus read them.
        initializeFileMenus(CZFWMenuBar.FILE);
        initializeDeviceMenus(NVMenuBar.DEVICE);
        initializeCardMenus(NVMenuBar.CARD);
        initializeFaultMenus(NVMenuBar.FAULTS);
        initializeResourcesMenus(NVMenuBar.SERVICES);
        initializeViewMenus(CZFWMenuBar.VIEW);
        initializeToolsMenus(CZFWMenuBar.TOOLS);
        initializeHelpMenus(CZFWMenuBar.HELP);
    }

    /**
     * Adds sub menus to the menu bar.
     */
    protected void addMenus()
    {
        add(new JMenu(CZFWMenuBar.FILE));
        add(new JMenu(NVMenuBar.DEVICE));
        add(new JMenu(NVMenuBar.CARD));
        add(new JMenu(NVMenuBar.FAULTS));
        add(new JMenu(NVMenuBar.SERVICES));
        add(new JMenu(CZFWMenuBar.VIEW));
        add(new JMenu(CZFWMenuBar.TOOLS));
        add(new JMenu(CZFWMenuBar.HELP));
    }

    /**
     * Defines the File menu for NV screens.
     *
     * @param aName   the name of the menu to initialize.
     */
    protected void initializeFileMenus(String aName)
    {
        // The shared BackAction is relabelled here, so its name in this menu differs from the one
        // shown in the toolbar.
        CZFWAction closeAction = resourceFactory.getAction("BackAction");
        closeAction.setName("Back To Global View");
        addAction(aName, closeAction);
    }

    /**
     * Creates a Tools menu for the top NV menu.
     *
     * @param aName   the name of the menu to initialize.
     */
    protected void initializeToolsMenus(String aName)
    {
        addAction(aName, configFactory.getAction("TemplateAdmin"));

        // Validation runs after all items are added, so it sees the whole menu.
        CZFWMenuValidator.validateMenu(getMenu(aName));
    }

    /**
     * Defines the Device menu for the menu bar of the NV screens.
     *
     * @param aName   the name of the menu to initialize.
     */
    protected void initializeDeviceMenus(String aName)
    {
        CZFWAction configAction;

        configAction = configFactory.getAction("ConfigureCards");
        // These card actions are tied to the card context; the rest of this menu acts on the whole
        // device.
        configAction.setFixedContext(cardContext);
        addAction(aName, configAction);

        configAction = configFactory.getAction("ViewCardStates");
        configAction.setFixedContext(cardContext);
        addAction(aName, configAction);

        configAction = configFactory.getAction("shelfMonitor");
        configAction.setName(CZRResBundle.getString("properties.framework", "LTShelfMonitor"));
        configAction.setFixedContext(deviceContext);
        addAction(aName, configAction);

        // Separators split the menu into groups: card views, update and reboot, images, and dump
        // or restore.
        addSeparator(aName);

        configAction = syncFactory.getAction("FullUpdate");
        configAction.setName(CZRResBundle.getString("properties.framework", "LTFullUpdate"));
        configAction.setFixedContext(deviceContext);
        addAction(aName, configAction);

        configAction = configFactory.getAction("RebootCardType");
        configAction.setFixedContext(deviceContext);
        addAction(aName, configAction);

        configAction = configFactory.getAction("RebootAllCards");
        configAction.setFixedContext(deviceContext);
        addAction(aName, configAction);

        addSeparator(aName);

        configAction = configFactory.getAction("DownloadImage");
        configAction.setFixedContext(deviceContext);
        addAction(aName, configAction);

        configAction = configFactory.getAction("DeleteImage");
        configAction.setFixedContext(deviceContext);
        addAction(aName, configAction);

        configAction = configFactory.getAction("DefaultImage");
        configAction.setFixedContext(deviceContext);
        addAction(aName, configAction);

        configAction = configFactory.getAction("UpgradeImage");
        configAction.setFixedContext(deviceContext);
        addAction(aName, configAction);

        addSeparator(aName);

        configAction = dumpRestoreFactory.getAction("Dump");
        configAction.setFixedContext(deviceContext);
        addAction(aName, configAction);

        configAction = dumpRestoreFactory.getAction("EditConfiguration");
        configAction.setFixedContext(deviceContext);
        addAction(aName, configAction);

        configAction = dumpRestoreFactory.getAction("RestoreDelete");
        configAction.setFixedContext(deviceContext);
        addAction(aName, configAction);

        CZFWMenuValidator.validateMenu(getMenu(aName));
    }

    /**
     * Defines the Card menu for the menu bar of the card NV screens.
     *
     * @param aName    The name of the menu to initialize.
     */
    protected void initializeCardMenus(String aName)
    {
        // Card actions get no fixed context, so they act on the current selection.
        addSeparator(aName);
        addAction(aName, configFactory.getAction("Add"));
        addAction(aName, configFactory.getAction("Delete"));
        addSeparator(aName);
        addAction(aName, configFactory.getAction("CardReboot"));
        addAction(aName, configFactory.getAction("RebootCardType"));
        addAction(aName, configFactory.getAction("CardEnable"));
        addAction(aName, configFactory.getAction("CardDisable"));
        addAction(aName, configFactory.getAction("ViewPortsStatus"));

        CZFWMenuValidator.validateMenu(getMenu(aName));
    }

    /**
     * Defines the Resources menu for the menu bar of the NV screens.
     *
     * @param aName   the name of the menu to initialize.
     */
    protected void initializeResourcesMenus(String aName)
    {
        // Reads the first selection of the device context, which construct sets to the card's
        // parent device. The voice item is added only when that device is not a Raptor.
        if (!CZFWModelUtils.isRaptor(deviceContext.getSelection(0).getObjectType()))
        { // remove voice connection config for raptor
            CZFWAction configAction = configFactory.getAction("ManageSubscriberPorts"); // show voice
            configAction.setName(CZRResBundle.getString("properties.framework", "LTVoiceConn"));
            configAction.setFixedContext(deviceContext);
            addAction(aName, configAction);
        }

        // The data connections and VCL rate items are always present, whatever the device type.
        CZFWAction configAction = configFactory.getAction("CrossConnects");
        configAction.setName(CZRResBundle.getString("properties.framework", "LTDataConn"));
        configAction.setFixedContext(deviceContext);
        addAction(aName, configAction);

        configAction = configFactory.getAction("modifyVclRates");
        configAction.setName(CZRResBundle.getString("properties.framework", "LTVclRates"));
        configAction.setFixedContext(deviceContext);
        addAction(aName, configAction);

        CZFWMenuValidator.validateMenu(getMenu(aName));
    }

    /**
     * Defines the Help menu for the menu bar of the incomming NV screens.
     *
     * @param aName   the name of the menu to initialize.
     */
    protected void initializeHelpMenus(String aName)
    {
        super.initializeHelpMenus(aName);
        // The base method creates howToAction, so the help ID can only be set after it returns.
        howToAction.setHelpId("chassisViewHowTo");
    }

    /**
     * Defines the Fault menu for the card NV screens.
     *
     * @param aName    The name of the menu to initialize.
     */
    protected void initializeFaultMenus(String aName)
    {
        CZFWAction aa = faultFactory.getAction("Alarm_Receipt");
        aa.setName(CZRResBundle.getString("properties.framework", "LTAlarms"));
        addAction(aName, aa);

        addSeparator(aName);

        addAction(aName, faultFactory.getAction("Traps"));

        CZFWMenuValidator.validateMenu(getMenu(aName));
    }

    /**
     * The context of the card in this view.
     */
    private CZFWContext cardContext;

    /**
     * the context of the chassis for this view.
     */
    private CZFWContext deviceContext;

}
