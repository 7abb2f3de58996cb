/*
 * Builds a Swing dialog that shows nine Dynamic OMCI CPE list panels as tabs of one JTabbedPane,
 * on top of the framework's list-panel dialog base. createPanel creates each panel, passing this
 * dialog as its third constructor argument, adds its tab and calls makeListRequest on it at once.
 * notify, the CZFWNotifyListener callback, receives a Vector result and may clear and re-add the
 * same panel objects through addPanelsToTabs. The decision depends on the result size, the
 * selected device's software version and whether that device is a packet capable ZRG. The panel
 * fields and tabs are filled by createPanel and read by addPanelsToTabs, so createPanel must run
 * before a notify that rebuilds the tabs.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeIpServerListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpePweListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeSipDialPlanListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeTrafficMgmtListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeVideoAclListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeVideoListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeVoipFeaturesListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeVoipMediaListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.CZSDynOmciCpeVoipServerListPanel;

import java.awt.BorderLayout;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Dialog for managing the Dynamic OMCI CPE configuration lists, one tab per list.
 * 
 * @see CZBaseConfigDialog
 */

public class CZSDynamicOmciMgmtDialog extends CZFWBaseListPanelDialog implements CZFWNotifyListener {

    /**
     * Passes the resource key "properties.dynOmci" and the shared preferences to the base dialog;
     * unlike the JFrame variant it does not call setSize.
     */
    public CZSDynamicOmciMgmtDialog(CZFWContext context, JDialog parent, int newDialogType) {
        super(context, parent, "properties.dynOmci", newDialogType, dynOmciDialogPreferences);
    }

    /**
     * Delegates with dialog type 0.
     */
    public CZSDynamicOmciMgmtDialog(CZFWContext context, JDialog parent) {
        this(context, parent, 0);
    }

    /**
     * Sets the size to 800 by 660, the height matching getDialogHeight.
     */
    public CZSDynamicOmciMgmtDialog(CZFWContext context, JFrame parent, int newDialogType) {
        super(context, parent, "properties.dynOmci", newDialogType, dynOmciDialogPreferences);

        setSize(800, 660);
    }

    public CZSDynamicOmciMgmtDialog(CZFWContext context, JFrame parent) {
        this(context, parent, 0);
    }

    /**
     * Kept equal to the 660 passed to setSize in the JFrame constructor.
     */
    protected int getDialogHeight() {
        return 660;
    }

    /**
     * Returns null, so no single CZListConfigPanel is supplied; the dialog's content is the tabbed
     * panel built in createPanel.
     */
    protected CZListConfigPanel getListConfigPanel() {
        return null;
    }

    /**
     * Adding the tabs to the BorderLayout container without a constraint places them in the
     * center. Each panel is built with the current dialog type and context, and its tab is added
     * before its list request is sent. The addTab order fixes the tab indices, which
     * addPanelsToTabs repeats.
     */
    protected CZFWBasePanel createPanel(Map attrList) {
        CZFWBasePanel newPanel = new CZFWBasePanel("");
        newPanel.setLayout(new BorderLayout());

        // Create a Tabbed Pane
        tabs = new JTabbedPane();
        // The listener is recreated with each pane, so it always observes the current tabs field.
        tabs.addChangeListener(new TabChangeListener());
        
        ipServerListPanel = new CZSDynOmciCpeIpServerListPanel(getDialogType(), getContext(), this);
        tabs.addTab(getResourceString("IPServerTab"), ipServerListPanel);
        ipServerListPanel.makeListRequest();
        
        pweListPanel = new CZSDynOmciCpePweListPanel(getDialogType(), getContext(), this);
        tabs.addTab(getResourceString("PweTab"), pweListPanel);
        pweListPanel.makeListRequest();
            
        sipDialPlanListPanel = new CZSDynOmciCpeSipDialPlanListPanel(getDialogType(), getContext(), this);
        tabs.addTab(getResourceString("SipDialPlanTab"), sipDialPlanListPanel);
        sipDialPlanListPanel.makeListRequest();
        
        tmListPanel = new CZSDynOmciCpeTrafficMgmtListPanel(getDialogType(), getContext(), this);
        tabs.addTab(getResourceString("TrafficMgmtTab"), tmListPanel);
        tmListPanel.makeListRequest();
        
        videoListPanel = new CZSDynOmciCpeVideoListPanel(getDialogType(), getContext(), this);
        tabs.addTab(getResourceString("VideoTab"), videoListPanel);
        videoListPanel.makeListRequest();
        
        videoAclListPanel = new CZSDynOmciCpeVideoAclListPanel(getDialogType(), getContext(), this);
        tabs.addTab(getResourceString("VideoAclTab"), videoAclListPanel);
        videoAclListPanel.makeListRequest();
        
        voipFeaturesListPanel = new CZSDynOmciCpeVoipFeaturesListPanel(getDialogType(), getContext(), this);
        tabs.addTab(getResourceString("VoipFeaturesTab"), voipFeaturesListPanel);
        voipFeaturesListPanel.makeListRequest();
        
        voipMediaListPanel = new CZSDynOmciCpeVoipMediaListPanel(getDialogType(), getContext(), this);
        tabs.addTab(getResourceString("VoipMediaTab"), voipMediaListPanel);
        voipMediaListPanel.makeListRequest();
        
        voipServerListPanel = new CZSDynOmciCpeVoipServerListPanel(getDialogType(), getContext(), this);
        tabs.addTab(getResourceString("VoipServerTab"), voipServerListPanel);
        voipServerListPanel.makeListRequest();
        
        // Repaints once after all nine tabs are in place.
        tabs.repaint();
        newPanel.add(tabs);

        return newPanel;
    }
        
    /**
     * The argument is cast to Vector, so null or a non-Vector throws. The version is looked up
     * from the "Device" instance of the first selection. For example, an empty result on a device
     * below 2.2 that is not a packet capable ZRG leaves the tabs unchanged. An empty result with a
     * null version also changes nothing, while a one-element result rebuilds the tabs whatever the
     * version.
     */
    public void notify(Object someData) {
    
        Vector returnVal = (Vector) someData;
        int voipprotocol = -1;
        // Throws ClassCastException if the first selection is not a CZFWBaseDevice.
        CZFWBaseDevice baseDevice = (CZFWBaseDevice) getContext().getSelection(0);

        String swVersion = CZFWVersion.getDeviceVersion(baseDevice.getInstance("Device"));

        if (returnVal.size() <= 0) {
            // empty result: rebuild the tabs only for newer software or packet capable ZRG devices
            if (swVersion != null) {
                // True when the version is 2.2 or later, or when the device is a packet capable
                // ZRG even on older software.
                if (!(CZFWVersion.isCardSwVersion_LessThan_2_2(swVersion) == true)
                        || CZFWModelUtils.isPacketCapableZRG(baseDevice)) {
                    this.addPanelsToTabs();
                }
            }
        } else {
            // >0
            this.addPanelsToTabs();
        }
        
    }
    
    /**
     * Clears every tab and then adds back the nine existing panels in the createPanel order,
     * without issuing new list requests.
     */
    private void addPanelsToTabs() {
        // The panels are the same objects created in createPanel, so they keep their loaded
        // contents through the rebuild. The first context object's Device data is cast to
        // CSDeviceData, which throws if it is another type.
        this.tabs.removeAll();
        CZFWBaseDevice element = (CZFWBaseDevice) getContext().getFirst().getInstance("Device");
        CSDeviceData devData = (CSDeviceData) element.getData();


        // Same order and resource keys as createPanel, so each tab returns to its former index.
        tabs.addTab(getResourceString("IPServerTab"), ipServerListPanel);
        tabs.addTab(getResourceString("PweTab"), pweListPanel);
        tabs.addTab(getResourceString("SipDialPlanTab"), sipDialPlanListPanel);
        tabs.addTab(getResourceString("TrafficMgmtTab"), tmListPanel);
        tabs.addTab(getResourceString("VideoTab"), videoListPanel);
        tabs.addTab(getResourceString("VideoAclTab"), videoAclListPanel);
        tabs.addTab(getResourceString("VoipFeaturesTab"), voipFeaturesListPanel);
        tabs.addTab(getResourceString("VoipMediaTab"), voipMediaListPanel);
        tabs.addTab(getResourceString("VoipServerTab"), voipServerListPanel);
        
        tabs.repaint();
    
    }
    
    /**
     * Uses the same first selection that notify treats as the device.
     */
    protected CZFWBaseObject getActualParent() {
        return getContext().getSelection(0);
    }

    protected String getTitleString() {
        return getResourceString("ManageDOMCITitle");
    }

    /**
     * Same help ID as the ONU subscriber dialog.
     */
    protected String getHelpID() {
        return "ManageDOMCI";
    }

    /**
     * Clears the panel references and the tabs field before the base dispose. After this, a notify
     * that rebuilds the tabs would throw NullPointerException on the null tabs field.
     */
    public void dispose() {
        ipServerListPanel          = null;
        pweListPanel               = null;
        sipDialPlanListPanel       = null;
        tmListPanel                = null;
        videoListPanel             = null;
        videoAclListPanel          = null;
        voipFeaturesListPanel      = null;
        voipMediaListPanel         = null;
        voipServerListPanel        = null;
        
        if (tabs != null) {
            tabs.addChangeListener(null);
            tabs = null;
        }
        super.dispose();
    }
  
    /**
     * Inner Class for handling tabbed pane selection changes; currently takes no action.
     */
    class TabChangeListener implements ChangeListener {
        
        /**
         * When no tab is selected getSelectedComponent returns null and the cast succeeds. A
         * selected component that is not a JPanel would throw ClassCastException.
         */
        public void stateChanged(ChangeEvent e) {
            JTabbedPane pane = (JTabbedPane) e.getSource();
            JPanel aTab = (JPanel) pane.getSelectedComponent();
        }
    }
    
    /**
     * Static and shared by every instance. It differs from the ONU subscriber dialog's preferences
     * only in the fourth flag.
     */
    protected static final CZBaseConfigDialog.Preferences dynOmciDialogPreferences = new CZBaseConfigDialog.Preferences(
            false, true, true, false, true, true);

    /**
     * The nine panel fields are set in createPanel, re-added by addPanelsToTabs and nulled in
     * dispose.
     */
    private CZSDynOmciCpeIpServerListPanel ipServerListPanel;
    private CZSDynOmciCpePweListPanel pweListPanel;
    private CZSDynOmciCpeSipDialPlanListPanel sipDialPlanListPanel;
    private CZSDynOmciCpeTrafficMgmtListPanel tmListPanel;
    private CZSDynOmciCpeVideoListPanel videoListPanel;
    private CZSDynOmciCpeVideoAclListPanel videoAclListPanel;
    private CZSDynOmciCpeVoipFeaturesListPanel voipFeaturesListPanel;
    private CZSDynOmciCpeVoipMediaListPanel voipMediaListPanel;
    private CZSDynOmciCpeVoipServerListPanel voipServerListPanel;    
    /**
     * Null until createPanel runs and again after dispose.
     */
    private JTabbedPane tabs;
}
